/*
 * Builds the settings screen and sends every tapped row through one click handler, which closes
 * the screen, opens another screen or web page, clears caches, or posts a logout event. The cache
 * size shown comes from CacheManager and is read again right after clearing, so the label matches
 * what remains.
 */
package com.dalderen.teacher.ui.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.demo.module_yyt_public.web.WebActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.login.updatepwd.UpdatePwdActivity;
import com.dalderen.teacher.ui.main.user.about.AboutUsActivity;
import com.tencent.smtt.sdk.QbSdk;

import eventbus.EventBusHelper;
import cache.CacheManager;
import app.model.LoginStatusEvent;

public class SettingActivity extends BaseActivity {
    public TextView titleTv;
    public TextView cacheTv;
    /**
     * Last cache size text read from CacheManager, kept so the clear action can log the amount
     * before it is replaced.
     */
    public String cacheSize;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        cacheTv = findViewById(R.id.cache_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.update_pwd).setOnClickListener(this::onViewClicked);
        findViewById(R.id.help_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.about_us).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cache_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.clean_cache).setOnClickListener(this::onViewClicked);
        findViewById(R.id.log_off).setOnClickListener(this::onViewClicked);
        findViewById(R.id.rl_filing_information).setOnClickListener(this::onViewClicked);
        findViewById(R.id.log_out).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("通用设置");
        // Read once when the view is built; after that, only the clear-cache branch refreshes it.
        cacheSize = CacheManager.getInstance().getTotalCacheSize();
        cacheTv.setText(cacheSize);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter backs this screen.
        return null;
    }

    /**
     * Dispatches on the clicked view's id; ids with no branch here, such as the cache size label,
     * and the empty help branch do nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.update_pwd) {
            jump(new Intent(this, UpdatePwdActivity.class), false);
        } else if (view.getId() == R.id.help_btn) {

        } else if (view.getId() == R.id.about_us) {
            jump(new Intent(this, AboutUsActivity.class), false);
        } else if (view.getId() == R.id.clean_cache) {
            // Logs the size still held in cacheSize, which is the value from before this clear.
            ConsoleLogUtils.logDebug("已清理" + cacheSize + "缓存");

            CacheManager.getInstance().clearAllCache();
            cacheSize = CacheManager.getInstance().getTotalCacheSize();
            cacheTv.setText(cacheSize);

            // Web view caches are cleared separately through QbSdk after the new size has been
            // read, so the number just shown does not reflect this step.
            QbSdk.clearAllWebViewCache(this, true);
        } else if (view.getId() == R.id.log_off) {
            WebActivity.Companion.start(this, "https://eval-h5.edu-portal.example/logoff?platform=xbkz","注销账号",true,false,true);
        } else if (view.getId() == R.id.rl_filing_information) {
            String title = getString(R.string.filing_information);
            WebActivity.Companion.start(this, "https://h5.edu-portal.example/xbkz-beian.html",title,true,true,true);
        } else if (view.getId() == R.id.log_out) {
            // Announces the logout on the shared event bus; this screen only finishes and leaves
            // any sign-out handling to subscribers of LoginStatusEvent.
            EventBusHelper.getDefault().post(new LoginStatusEvent(true));
            finish();
        }
    }
}
