/*
 * Sets up a chat screen by reading the other party's avatar and nickname from the launching
 * intent, and the user's own avatar and name from values stored under MyHeadPic and MyHeadName
 * (empty strings by default).
 */
package com.dalderen.teacher.ui.main.linkman;

import android.os.Bundle;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

public class ChatActivity extends BaseActivity {


    /**
     * Static, so it is shared by all instances and keeps the last opened chat's nickname after
     * this activity ends.
     */
    public static String nickname;
    public String avatar;
    public String myAvatar;
    public String myName;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_new_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing extras leave avatar and nickname null.
        avatar = getIntent().getStringExtra("from_avater");
        nickname = getIntent().getStringExtra("from_nicheng");
        myAvatar = (String) SpUtils.getValue("MyHeadPic", "");
        myName = (String) SpUtils.getValue("MyHeadName", "");
        loadExtras();
    }


    public final void loadExtras() {
        getIntent().getExtras();
    }

    @Override
    public void initData() {


    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}
