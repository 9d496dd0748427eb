/*
 * Cancels outstanding network work in one call: every call on the shared OkHttp client's
 * dispatcher, plus requests 104 and 103 through RequestCanceller.
 */
package app.network;

import app.http.HttpClientProvider;
import app.requests.RequestCanceller;

public class NetworkManager
{
    public abstract static class InstanceHolder
    {
        /**
         * The holder class is initialized on the first getInstance call, so the instance is
         * created lazily and getInstance always returns that same object.
         */
        public static final NetworkManager instance = new NetworkManager();
    }

    public static NetworkManager getInstance() {
        return InstanceHolder.instance;
    }


    public NetworkManager() {
    }


    // 取消请求
    public void cancelRequests() {
        HttpClientProvider.getClient().dispatcher().cancelAll();
        RequestCanceller.cancel(104);
        RequestCanceller.cancel(103);
    }
}
