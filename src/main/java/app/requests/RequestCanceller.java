package app.requests;

import app.http.HttpClientProvider;

import okhttp3.Call;
import okhttp3.Dispatcher;

/**
 * Cancels the shared client's queued and running calls whose request tag is the given group.
 */
public final class RequestCanceller {

    private RequestCanceller() {
    }

    public static void cancel(int group) {
        Dispatcher dispatcher = HttpClientProvider.getClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (Integer.valueOf(group).equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (Integer.valueOf(group).equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
