package com.system.baseapplibrary.requestlistener;

/**
 * The stages of one request.
 */
public interface ResultListener<T> {

    void onStart();

    void onSuccess(T result);

    void onFailure(String message);

    /**
     * The last call of a request, made after onSuccess and after onFailure alike.
     */
    void onEnd();
}
