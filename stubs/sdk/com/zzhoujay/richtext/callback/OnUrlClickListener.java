// Stand-in for RichText's link callback com.zzhoujay.richtext.callback.OnUrlClickListener: return true when the click
// is handled; on false the link also gets the default handling (an ACTION_VIEW intent).
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
