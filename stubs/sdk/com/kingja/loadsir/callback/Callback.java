// Stand-in for LoadSir's state page com.kingja.loadsir.callback.Callback: a subclass names the layout of one state
// (loading, empty, error ...); tapping that state's view asks for a reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** The layout id of this state's view. */
    protected abstract int onCreateView();

    /** Called when the state's view is tapped; return true to consume the tap so no reload follows. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Used by the stand-in's LoadLayout: builds this state's view and wires a tap to onReloadEvent, then to the
     * listener (may be null).
     */
    public View createView(Context context, ViewGroup parent, OnReloadListener listener) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
