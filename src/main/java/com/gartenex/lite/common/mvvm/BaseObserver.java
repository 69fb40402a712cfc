/*
 * RxJava Observer base that registers its subscription with an optional DisposableHolder, hands
 * each item to handleResult and routes errors to handleError. Subclasses supply only those two
 * handlers.
 */
package com.gartenex.lite.common.mvvm;

import com.framework.network.errorhandler.ResponseThrowable;
import com.gartenex.lite.util.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {
    DisposableHolder holder;

    public BaseObserver(DisposableHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // With a null holder the subscription is not tracked, and nothing disposes it on cleanup.
        if(holder!=null)
            holder.addDisposable(disposable);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    @Override
    public void onError(Throwable e) {
        // Any other Throwable is wrapped with code 6, so handleError always receives a
        // ResponseThrowable; only code 3 also shows displayMessage as a toast.
        if (e instanceof ResponseThrowable) {
            handleError(e);
            if (((ResponseThrowable) e).code == 3) {
                ToastUtils.showTextToast(((ResponseThrowable) e).displayMessage);
            }
        } else {
            handleError(new ResponseThrowable(e, 6));
        }
    }

    public abstract void handleError(Throwable e);

    public abstract void handleResult(T result);

}
