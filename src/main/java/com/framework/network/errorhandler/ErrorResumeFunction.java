/*
 * Used with onErrorResumeNext to replace any error reaching it with the ResponseThrowable that
 * ExceptionHandler builds.
 */
package com.framework.network.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ErrorResumeFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) {
        //转换为错误流，会触发RxJava的onError回调
        return Observable.error(ExceptionHandler.handleException(throwable));
    }
}
