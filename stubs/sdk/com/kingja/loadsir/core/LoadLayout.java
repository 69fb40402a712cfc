// Stand-in for LoadSir's com.kingja.loadsir.core.LoadLayout: the FrameLayout holding the target view and, built on
// first use, one view per state Callback; showCallback(null) shows the target.
package com.kingja.loadsir.core;

import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final View successView;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadLayout(View successView, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        super(successView.getContext());
        this.successView = successView;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        addView(successView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void showCallback(Class<? extends Callback> type) {
        View shown = type == null ? successView : stateView(type);
        successView.setVisibility(shown == successView ? VISIBLE : INVISIBLE);
        for (View view : stateViews.values()) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }

    private View stateView(Class<? extends Callback> type) {
        View view = stateViews.get(type);
        if (view == null) {
            for (Callback callback : callbacks) {
                if (callback.getClass() == type) {
                    view = callback.createView(getContext(), this, onReloadListener);
                }
            }
            if (view == null) {
                throw new IllegalArgumentException("The Callback (" + type.getName() + ") is nonexistent.");
            }
            addView(view);
            stateViews.put(type, view);
        }
        return view;
    }
}
