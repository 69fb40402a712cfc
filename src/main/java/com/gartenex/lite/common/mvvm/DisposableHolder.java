/*
 * Collects Rx subscriptions into one lazily created CompositeDisposable so they can be cancelled
 * together through dispose().
 */
package com.gartenex.lite.common.mvvm;

import androidx.annotation.CallSuper;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class DisposableHolder {
    private CompositeDisposable compositeDisposable;

    public void addDisposable(Disposable disposable) {
        if (disposable == null)
            return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Once the composite has been disposed, RxJava disposes any disposable added later at
        // once.
        compositeDisposable.add(disposable);
    }

    @CallSuper
    public void dispose() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
