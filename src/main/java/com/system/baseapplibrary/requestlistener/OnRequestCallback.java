/*
 * Adapts an RxJava Observer to a ResultListener so that onEnd runs once at the end either way:
 * after onFailure on error, or on completion.
 */
package com.system.baseapplibrary.requestlistener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the events of a request's Observable on to its ResultListener.
 */
public class OnRequestCallback<T> implements Observer<T> {

    private final ResultListener<T> listener;

    public OnRequestCallback(ResultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        listener.onStart();
    }

    @Override
    public void onNext(T t) {
        listener.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // An error without a message falls back to toString, which names the exception class.
        listener.onFailure(e.getMessage() == null ? e.toString() : e.getMessage());
        listener.onEnd();
    }

    @Override
    public void onComplete() {
        listener.onEnd();
    }
}
