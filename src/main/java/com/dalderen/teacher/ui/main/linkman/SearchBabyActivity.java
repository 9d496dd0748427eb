/*
 * Lets a teacher search children by name. initData requests the full list with an empty keyword,
 * and each edit of the search box requests again with the current text through LinkDeptPresenter.
 * Every result arrives in showClassBabies, which replaces the adapter and wires the row actions:
 * two open BabyLinkmanActivity for that child, and one opens a web page built from the child's id
 * and name.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.web.WebActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.LinkmanClassBabyListBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

public class SearchBabyActivity extends BaseActivityNew<LinkDeptPresenter> implements LinkDeptView, TextWatcher {

    public TextView titleText;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public LinkDeptPresenter presenter;
    public int schoolId;
    public ClassBabyAdapter adapter;

    @Override
    public LinkDeptPresenter initPresenter() {
        presenter = new LinkDeptPresenter(this);
        return presenter;
    }


    @Override
    public void showClassBabies(LinkmanClassBabyListBean classBabyListBean) {
        // Each result gets a fresh layout manager and adapter, so the list shows exactly the
        // latest response's data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassBabyAdapter(this, classBabyListBean.getData());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The listener captures this response's bean, so a position indexes the same list the
        // adapter was built from.
        adapter.setOnClassBabyClickListener(new ClassBabyAdapter.ClassBabyClickListener(){
            @Override
            public void OnClickParentListener(int position) {
                // BabyLinkmanActivity reads babyId with getIntExtra and a default of 0, so the id
                // arrives only if stuId is an int.
                startActivity(new Intent(SearchBabyActivity.this, BabyLinkmanActivity.class).putExtra("babyId", classBabyListBean.getData().get(position).getStuId()));
            }

            @Override
            public void onCall(int position) {
                // stuId and stuName are appended as they are: for stuId 15 and the name Amy the
                // query is ?stuId=15&stuName=Amy.
                String moreInfoUrl = "https://h5.linkman.example/#/gcjlType" +
                        "?stuId=" + classBabyListBean.getData().get(position).getStuId() +
                        "&stuName=" + classBabyListBean.getData().get(position).getStuName();
                WebActivity.Companion.start(SearchBabyActivity.this, moreInfoUrl, "", true, false, true);
            }
            @Override
            public void onMsg(int position) {
                startActivity(new Intent(SearchBabyActivity.this, BabyLinkmanActivity.class)
                        .putExtra("babyId", classBabyListBean.getData().get(position).getStuId()));
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so each keystroke sends a new request. Clearing the box sends an
        // empty keyword, the same request initData makes.
        presenter.loadClassBabies(2, null, s.toString());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_dept;
    }

    @Override
    public void initData() {
        schoolId = (int) SpUtils.getValue("schoolId", 0);
        presenter.loadClassBabies(2, null, "");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        searchEdit = (EditText) findViewById(R.id.search_edit_tv);
        recyclerView = (RecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleText.setText("联系人搜索");
        titleText.setVisibility(View.VISIBLE);
        searchEdit.setHint("请输入宝宝姓名");
        // The activity is its own TextWatcher, and only afterTextChanged does any work.
        searchEdit.addTextChangedListener(this);
    }

    public void onViewClicked(View view) {
        finish();
    }
}
