/*
 * Handles a VIEW intent that carries a URI, passes the URI on into the app, then closes itself. It
 * logs the scheme, host, path and query, then reads the "IsLogin" flag from SpUtils. When the flag
 * is false, those four parts and a 0 go to MainNavigator. When it is true, MainActivity is started
 * only if the scheme contains "zxjy", with the URI as its data and its parts as extras. Both
 * branches end with finish().
 */
package com.dalderen.app.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.app.ui.MainActivity;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

public class NjscNetworkActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Only VIEW intents are handled here; any other action, or a VIEW intent with no data,
        // starts nothing.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {

                LogUtils.e("智校家园::::" +
                        "\n" +
                        "Scheme:" + uri.getScheme() +
                        "\n" +
                        "Host:" + uri.getHost() +
                        "\n" +
                        "Path:" + uri.getPath() +
                        "\n" +
                        "Query:" + uri.getQuery());
                boolean isLogin = (boolean) SpUtils.getValue("IsLogin", false);
                if (!isLogin) {// 没登录
                    LogUtils.e("智校家园::::登录");
                    MainNavigator.Companion.launchMainActivity(this,uri.getScheme(),uri.getHost(),uri.getPath(),uri.getQuery(),0);
                    finish();
                } else {


                    LogUtils.e("智校家园::::" +
                            "\n" +
                            "Scheme:" + uri.getScheme() +
                            "\n" +
                            "Host:" + uri.getHost() +
                            "\n" +
                            "Path:" + uri.getPath() +
                            "\n" +
                            "Query:" + uri.getQuery());
                    // A URI whose scheme lacks "zxjy" is dropped without launching anything, but
                    // the activity still finishes below.
                    if (uri.getScheme().contains("zxjy")) {
                        Intent mainIntent = new Intent(NjscNetworkActivity.this, MainActivity.class);
                        mainIntent.setData(uri);
                        // These extras repeat the four URI parts already set as data, under the
                        // ZXJY_ keys.
                        mainIntent.putExtra("ZXJY_SCHEME", uri.getScheme());
                        mainIntent.putExtra("ZXJY_HOST", uri.getHost());
                        mainIntent.putExtra("ZXJY_PATH", uri.getPath());
                        mainIntent.putExtra("ZXJY_QUERY", uri.getQuery());
                        startActivity(mainIntent);
                    }

                    finish();
                }


            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("智校家园:::onDestroy");
    }
}
