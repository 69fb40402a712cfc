/*
 * Strips paired open and close marker characters from a text and colours what they enclosed with a
 * highlight colour, optionally colouring everything else with a normal colour. Callers create an
 * instance, set markers and colours, then call build, which first removes every marker character
 * and then walks the original text again, mapping each marked range to its position in the
 * stripped string.
 */
package com.gartenex.lite.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 把文本中用占位符括起来的部分着色：例如文本 "{3}/5"、占位符 "{}"，
 * 得到 "3/5"，其中 "3" 用高亮色，其余用普通色（未设普通色时保持控件原色）。
 */
public class ColorSpanBuilder {
    private final String text;
    private String placeholder = "{}";
    private int highlightColor;
    private Integer normalColor;

    private ColorSpanBuilder(String text) {
        this.text = text;
    }

    public static ColorSpanBuilder create(String text) {
        return new ColorSpanBuilder(text);
    }

    /** 两个字符：开始符与结束符。 */
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /** 括起部分的颜色。 */
    public void setHighlightColor(int color) {
        this.highlightColor = color;
    }

    /** 其余部分的颜色。 */
    public void setNormalColor(int color) {
        this.normalColor = color;
    }

    public CharSequence build() {
        char open = placeholder.charAt(0);
        char close = placeholder.charAt(1);
        // Every occurrence of either marker is removed, even one without a partner.
        String plain = text.replace(String.valueOf(open), "").replace(String.valueOf(close), "");
        SpannableStringBuilder sb = new SpannableStringBuilder(plain);
        // The normal colour goes on first, so the highlight spans set after it win where they overlap.
        if (normalColor != null) {
            sb.setSpan(new ForegroundColorSpan(normalColor), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int removed = 0;
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == open) {
                // removed counts markers seen so far, so i minus removed is the position in the
                // stripped text; in "{3}/5" the open marker at 0 gives start 0.
                start = i - removed;
                removed++;
            } else if (c == close) {
                removed++;
                // At the close of "{3}/5" (i=2, removed now 2) the end is 2-2+1=1, giving the span
                // [0,1) over "3"; an empty pair such as "{}" or a close with no open adds no span.
                if (start >= 0 && i - removed + 1 > start) {
                    sb.setSpan(new ForegroundColorSpan(highlightColor), start, i - removed + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = -1;
            }
        }
        return sb;
    }
}
