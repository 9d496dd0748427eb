package gallery;

import com.dalderen.lib_yyt_commonRes.ui.PreviewActivity;

/**
 * The full-size picture screen that picture taps open with "imageList" and "index": the app's preview.
 */
public class AbstractImageActivity extends PreviewActivity {

}
