/*
 * Shows a screen with a titled list of strings and, when the row container is tapped, a bottom
 * popup offering two account choices. onCreate sets the layout, hides the action bar and then
 * wires the views in initView. The list is a fixed local list with one entry, and nothing here
 * handles what is picked in the popup.
 */
package com.demo.module_yyt_public.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.AccountAdapter;
import app.payment.BottomPopupHelper;

import com.demo.module_yyt_public.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 选择收款账户
 */
public class AccountActivity extends AppCompatActivity {

    public RecyclerView accountRv;
    public LinearLayout accountLin;
    public TextView leftTv,titleTv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // The action bar can be absent under some themes, so it is hidden only when present, which
        // avoids a null dereference.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
    }

    private void initView() {
        accountRv = findViewById(R.id.account_rv);
        accountLin = findViewById(R.id.account_lin);
        leftTv = findViewById(R.id.left_tv);
        titleTv = findViewById(R.id.title_tv);
        titleTv.setText("选择收款账户");
        titleTv.setVisibility(View.VISIBLE);
        leftTv.setText("返回");
        leftTv.setVisibility(View.VISIBLE);
        accountRv.setLayoutManager(new LinearLayoutManager(this));
        accountRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
       List<String> list = new ArrayList<>();
       list.add("哈哈哈");

        AccountAdapter accountAdapter = new AccountAdapter(this,list);
        accountRv.setAdapter(accountAdapter);

        accountLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, so each click shows a fresh instance with the
                // same two items.
                BottomPopupHelper bottomPopupHelper = new BottomPopupHelper(AccountActivity.this);
                bottomPopupHelper.setItems("银行账户","支付宝账户");
                bottomPopupHelper.show();
            }
        });


    }
}
