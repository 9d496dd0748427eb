/*
 * Opens the school scan URL, built from the signed-in school and employee ids, in a WebView.
 * getContentView names the layout, onViewCreated binds webView, and initData configures the
 * settings, loads the page and installs a client that closes the loading dialog and switches to
 * the no-network view. initData uses webView, which stays null until onViewCreated has run.
 */
package app.intohistory;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.teacher.R;

import app.core.MainApplication;
import app.support.AppConstants;

public class WebIntoFragment extends BaseFragmentNew {

    public WebView webView;

    public WebIntoFragment() {
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_frg_web_into;
    }

    @Override
    public void initPrepare() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.web_view);
    }

    @Override
    public void initData() {
        showContent();

        MainApplication.Companion companion = MainApplication.Companion;
        final int schoolId = companion.requireInstance().getAppBean().getSchoolId();
        final int empId = companion.requireInstance().getAppBean().getEmpId();
        // Same URL that BatchIntoFragment encodes: schoolScanUrl, the school id, then &emplId= and
        // the employee id.
        final String scanUrl = AppConstants.schoolScanUrl + schoolId + "&emplId=" + empId;

        WebSettings settings = webView.getSettings();
        // Appends the default header string to the stock user agent after a space, so requests
        // carry both.
        settings.setUserAgentString(settings.getUserAgentString() + " " + CommonUtils.INSTANCE.getDefaultHeader());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // LOAD_NO_CACHE makes each load go to the network instead of reading the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Pages loaded from file URLs get no script access to other origins or to other file URLs.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Keeps the keyboard hidden on entry and resizes the window when it opens, so page fields
        // are not covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        webView.loadUrl(scanUrl);

        // The dialog opened here is closed in onPageFinished below.
        LoadingDialogUtils.showLoading(mContext, null);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page load, so every later navigation calls dismissLoading
                // again.
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only host lookup failures of the page itself switch to the no-network view. Other
                // errors, and failed images or scripts, stay in the WebView.
                if(request.isForMainFrame() && error.getErrorCode() == ERROR_HOST_LOOKUP){
                    showNoNetwork();
                }
            }
        });

    }
}
