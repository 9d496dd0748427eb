/*
 * Searches school staff by name. initData loads all staff for the schoolId stored in SpUtils, and
 * every edit of the search box reloads with the typed text as the keyword. Each response lands in
 * showDeptPersons, which swaps in a new adapter and wires its call action to open the dialer for
 * the tapped person.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.bean.DeptPersonBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import java.util.List;

public class SearchDeptActivity extends BaseActivityNew<LinkDeptPresenter> implements LinkDeptView, TextWatcher {

    public TextView titleText;
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public LinkDeptPresenter presenter;
    public int schoolId;
    public DeptPersonAdapter adapter;
    public List<DeptPersonBean.DataBean> personList;

    @Override
    public LinkDeptPresenter initPresenter() {
        presenter = new LinkDeptPresenter(this);
        return presenter;
    }

    @Override
    public void showDeptPersons(DeptPersonBean deptPersonBean) {
        // personList is replaced on each response, and the call listener reads it at tap time, so
        // a position always refers to the list the current adapter shows.
        personList = deptPersonBean.getData();
        adapter = new DeptPersonAdapter(this, personList,0);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setListener(new DeptPersonAdapter.PersonActionListener() {
            @Override
            public void OnClickParentListener(int position) {
            }
            @Override
            public void onCall(int position) {
                //用intent启动拨打电话  
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                intent.setData(Uri.parse("tel:" + personList.get(position).getMobilePhone()));
                startActivity(intent);
            }
            @Override
            public void onMsg(int position) {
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
        // Same request as initData but with the keyword, so every keystroke triggers a reload and
        // an empty box brings back the full list.
        presenter.loadDeptPersons(schoolId, 0,s.toString());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_dept;
    }

    @Override
    public void initData() {
        // Set before the first request. A missing stored value gives 0, which is sent as it is.
        schoolId = (int) SpUtils.getValue("schoolId", 0);
        presenter.loadDeptPersons(schoolId, 0,"");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        searchEdit = (EditText) findViewById(R.id.search_edit_tv);
        recyclerView = (RecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleText.setText("联系人搜索");
        titleText.setVisibility(View.VISIBLE);
        searchEdit.setHint("请输入教职工姓名");
        searchEdit.addTextChangedListener(this);
    }

    public void onViewClicked(View view) {
        finish();
    }
}
