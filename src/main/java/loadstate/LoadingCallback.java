package loadstate;

import com.dalderen.lib_yyt_commonRes.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The page BaseActivityNew shows in place of its content while it loads.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.yyt_page_loading;
    }
}
