package com.gartenex.lite.common.mvvm;

import androidx.annotation.CallSuper;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.a_2;

/**
 * Collects subscriptions so they can all be disposed together.
 */
public class DisposableHolder {
    private a_2 compositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (disposable == null)
            return;
        if (compositeDisposable == null) {
            // Created lazily on the first non-null disposable.
            compositeDisposable = new a_2();
        }
        compositeDisposable.c(disposable);
    }

    @CallSuper
    public void dispose() {
        // Does nothing when nothing was ever added or it is already disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.d();
        }
    }
}
