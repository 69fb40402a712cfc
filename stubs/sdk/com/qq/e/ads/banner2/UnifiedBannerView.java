// Stand-in for the GDT ad SDK's banner view com.qq.e.ads.banner2.UnifiedBannerView: the app only keeps a reference and
// destroys it, so this is a plain view with destroy().
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {

    public UnifiedBannerView(Context context) {
        super(context);
    }

    public void destroy() {
        removeAllViews();
    }
}
