// Stand-in for the RichText library's entry point com.zzhoujay.richtext.RichText: from(html) starts a config whose
// into(textView) shows the HTML with clickable links (see RichTextConfig). Images are not loaded.
package com.zzhoujay.richtext;

public class RichText {

    RichText() {
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }
}
