/*
 * Chat screen with no presenter; during initView it reads the other party's avatar and nickname
 * from intent extras and the user's own picture and name from SpUtils, with "" as the default.
 */
package com.dalderen.family.ui.linkman;

import com.dalderen.family.R;
import android.os.Bundle;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

public class ChatActivity extends BaseActivityNew {

    public String fromAvatar;
    /**
     * Static, so the nickname from the last opened chat is shared by every instance and outlives
     * the activity.
     */
    public static String fromNickname;
    public String myHeadPic;
    public String myHeadName;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_new_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showContent();
        fromAvatar = getIntent().getStringExtra("from_avater");
        fromNickname = getIntent().getStringExtra("from_nicheng");
        myHeadPic = (String) SpUtils.getValue("MyHeadPic", "");
        myHeadName = (String) SpUtils.getValue("MyHeadName", "");
        loadExtras();
    }
    private void loadExtras(){
        getIntent().getExtras();
    }

    @Override
    public void initData() {
    }
}
