/*
 * Binds a layout through the base activity's template hooks and does nothing else, because view
 * and data setup are empty.
 */
package com.demo.module_yyt_public.bills;

import android.os.Bundle;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;

/**
 * @description : 账单列表
 */
public class BillListActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.activity_bill_list;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is supplied, so this screen has no presenter-driven loading.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}
