/*
 * Stand-in for the Baidu map SDK's HttpClient statics. getAuthToken() is the SDK's licence token:
 * the stand-in holds no licence and grants none (null), so signed cloud requests are refused
 * (status -4). getPhoneInfo() adds the client's platform to a request.
 */
package com.baidu.mapapi.http;

public class HttpClient {

    public static String getAuthToken() {
        return null;
    }

    public static String getPhoneInfo() {
        return "&os=android";
    }

    /** Receives an AsyncHttpClient reply: the body, or the HTTP status (-1 when none arrived). */
    public abstract static class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(int status);
    }
}
