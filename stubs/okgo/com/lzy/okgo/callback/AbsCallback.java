/*
 * Stand-in for OkGo 3.x's callback base: converts the okhttp response to T (off the main thread);
 * onSuccess/onError are called on the main looper.
 */
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns the raw response into the body handed to onSuccess; runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** Called on a network failure, a non-2xx answer or a body that can't be converted. */
    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed");
    }
}
