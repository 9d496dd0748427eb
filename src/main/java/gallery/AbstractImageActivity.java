package gallery;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;

/**
 * Empty abstract base that adds nothing to BaseActivity.
 */
public abstract class AbstractImageActivity extends BaseActivity {

}
