/*
 * LoadSir state that shows the loading layout when a registered view is switched to it.
 */
package com.gartenex.lite.common.loadsir;

import com.gartenex.lite.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loadsir_loading;
    }
}
