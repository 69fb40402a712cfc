// Stand-in for the RichText library's com.zzhoujay.richtext.RichTextConfig and its RichTextConfigBuild: into(textView)
// renders the HTML with Html.fromHtml, turns each link into a clickable span that calls the urlClick listener, and
// lets the TextView follow links (LinkMovementMethod).
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

public class RichTextConfig {

    public static final class RichTextConfigBuild {

        private final String source;
        private OnUrlClickListener onUrlClickListener;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Fixes image sizes to the view in the real library; the stand-in loads no images, so nothing to fix. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            onUrlClickListener = listener;
            return this;
        }

        public RichText into(TextView textView) {
            SpannableStringBuilder text = new SpannableStringBuilder(
                    Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
            final OnUrlClickListener listener = onUrlClickListener;
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                int flags = text.getSpanFlags(span);
                text.removeSpan(span);
                text.setSpan(new URLSpan(span.getURL()) {
                    @Override
                    public void onClick(View widget) {
                        if (listener == null || !listener.urlClicked(getURL())) {
                            super.onClick(widget);
                        }
                    }
                }, start, end, flags);
            }
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return new RichText();
        }
    }
}
