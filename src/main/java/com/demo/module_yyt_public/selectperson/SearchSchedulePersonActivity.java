/*
 * Searches in memory through the people passed in by the launching Intent and shows the matches as
 * a selectable list. initView flattens the grouped DataBean entries from the "data" extra into one
 * user list. Each edit of the search box then rebuilds the matches by login-name substring and
 * hands them to a new PostPersonAdapter. Tapping a match toggles its click flag, except on the
 * logged-in user's own row, and the clear button empties the box, which hides the list again.
 */
package com.demo.module_yyt_public.selectperson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;

import app.core.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class SearchSchedulePersonActivity extends BaseActivity<SelectPersonPresenter> implements SelectPersonView {
    public XRecyclerView resultList;
    public LinearLayout emptyLayout;
    public EditText searchEdit;
    public PostPersonAdapter adapter;

    public String keyword;
    /**
     * Created on the first non-empty keyword, then cleared and refilled in place; each new adapter
     * is given this same list object.
     */
    public List<SchedulePersonByPostBean.DataBean.TusersBean> filteredUsers;
    public int userId;//当前登录人ID
    public boolean defaultSelected;//当前职务成员默认全部选中

    /**
     * Kept in a field so the refresh handler can call it.
     */
    public SelectPersonPresenter presenter;

    @Override
    public SelectPersonPresenter initPresenter() {
        presenter = new SelectPersonPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_search_backlog;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchEdit = findViewById(R.id.search_edit_tv);
        resultList = findViewById(R.id.rect_view);
        emptyLayout = findViewById(R.id.empty_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.search_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);

        Intent intent = getIntent();
        //所有人员
        List<SchedulePersonByPostBean.DataBean> list = intent.getParcelableArrayListExtra("data");
        // Read once here; any row whose user ID equals this value ignores taps.
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
        defaultSelected = intent.getBooleanExtra("isDefault", false);

        // Flattens the entries group by group. With two groups of three and two members, allUsers
        // holds five entries in that order. The selection flags live on these same bean objects,
        // so a toggle survives later re-filtering.
        List<SchedulePersonByPostBean.DataBean.TusersBean> allUsers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getTusers().size(); j++) {
                allUsers.add(list.get(i).getTusers().get(j));
            }
        }
        // Nothing is listed until the user types.
        emptyLayout.setVisibility(View.VISIBLE);
        resultList.setLoadingMoreEnabled(false);
        resultList.setPadding(DensityUtils2.dp2px(SearchSchedulePersonActivity.this, 15), 0, DensityUtils2.dp2px(SearchSchedulePersonActivity.this, 15), 0);
        resultList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes the current keyword to the presenter; load-more is
                // switched off just above.
                presenter.loadResult(keyword);
            }

            @Override
            public void onLoadMore() {

            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString();
                // An empty box hides the results instead of listing everyone.
                if (!TextUtils.isEmpty(keyword)) {
                    if (filteredUsers == null) {
                        filteredUsers = new ArrayList<>();
                    }
                    filteredUsers.clear();
                    for (int i = 0; i < allUsers.size(); i++) {
                        // This is a case-sensitive substring match on the login name: the keyword
                        // "an" matches "zhangan" but not "An".
                        if (allUsers.get(i).getLoginName().contains(keyword)) {
                            filteredUsers.add(allUsers.get(i));
                        }
                    }
                    if (filteredUsers.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        resultList.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        resultList.setVisibility(View.GONE);
                    }
                    // A fresh adapter is built on every keystroke, over the list that was just
                    // refilled.
                    adapter = new PostPersonAdapter(SearchSchedulePersonActivity.this, filteredUsers, userId, defaultSelected);
                    resultList.setAdapter(adapter);
                    adapter.setListener(new PostPersonAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int itemPosition) {
                            // The logged-in user's own row cannot be toggled.
                            if (filteredUsers.get(itemPosition).getUserId() == userId) {
                                return;
                            }
                            if (filteredUsers.get(itemPosition).isClick()) {
                                filteredUsers.get(itemPosition).setClick(false);
                            } else {
                                filteredUsers.get(itemPosition).setClick(true);
                            }
                            // A full refresh redraws the flipped flag.
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // Clearing the box hides the list but leaves the old matches in filteredUsers.
                    emptyLayout.setVisibility(View.VISIBLE);
                    resultList.setVisibility(View.GONE);
                }
            }
        });

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // Setting empty text fires the watcher, which stores "" in keyword and hides the list;
            // keyword is then set to null afterwards.
            searchEdit.setText("");
            keyword = null;
        }
    }

    @Override
    public void initData() {

    }

}
