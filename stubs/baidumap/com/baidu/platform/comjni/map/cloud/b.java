/*
 * Stand-in for the Baidu LBS cloud SDK's reply callback of a: hands a reply body to a.f on the main
 * looper, or a failure status to the listener through a's status report.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {
    private final a client;

    b(a client) {
        this.client = client;
    }

    @Override
    public void onSuccess(final String result) {
        if (client.a()) {
            client.f(result);
        } else {
            client.g.post(new Runnable() {
                @Override
                public void run() {
                    client.f(result);
                }
            });
        }
    }

    @Override
    public void onFailed(final int status) {
        if (client.a()) {
            a.access$2400(client, status);
        } else {
            client.g.post(new Runnable() {
                @Override
                public void run() {
                    a.access$2400(client, status);
                }
            });
        }
    }
}
