/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.model.Response: what a callback receives, the converted
 * body on success (null on error).
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
