// Stand-in for okhttputils (com.zhy:okhttputils, not served): the response callback its callers extend.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on the network thread and turns the response into the result. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** Download progress from 0 to 1, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
