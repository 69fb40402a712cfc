package com.framework.network.errorhandler;

import io.reactivex.d_2;
import io.reactivex.functions.Function;

/**
 * Turns any upstream error into an error stream carrying a ResponseThrowable.
 */
public class ErrorResumeFunction<T> implements Function<Throwable, d_2<T>> {

    @Override
    public d_2<T> apply(Throwable throwable) {
        //转换为错误流，会触发RxJava的onError回调
        return d_2.k(ExceptionHandler.handleException(throwable));
    }
}
