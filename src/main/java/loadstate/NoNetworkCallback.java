package loadstate;

import com.dalderen.lib_yyt_commonRes.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The page BaseActivityNew shows in place of its content when there is no network.
 */
public class NoNetworkCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.yyt_page_no_network;
    }
}
