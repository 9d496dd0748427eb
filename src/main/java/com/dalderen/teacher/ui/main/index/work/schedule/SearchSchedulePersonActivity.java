/*
 * Lets the user find people among those passed in, grouped by post, and tick or untick them by
 * typing part of a login name. initView flattens every post's users into one list, then rebuilds
 * the matching list and its adapter on each text change. A tap flips a match's click flag on the
 * shared bean, except for the current user's own entry. The right-hand button empties the field,
 * which hides the list again through the same text watcher.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.core.MainApplication;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.SchedulePersonByPostBean;

import java.util.ArrayList;
import java.util.List;

public class SearchSchedulePersonActivity extends BaseActivity<SchedulePresenter> implements ScheduleView {

    public EditText searchEdit;
    public XRecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public SchedulePresenter presenter;
    public PostChildAdapter adapter;
    /**
     * Last text seen by the watcher; it is set to null after the field is cleared.
     */
    public String keyword;
    public int userId;
    /**
     * Created on the first non-empty keyword and then reused: it is cleared and refilled on each
     * change, and click positions index into it.
     */
    public List<SchedulePersonByPostBean.DataBean.TusersBean> filteredUsers;


    @Override
    public SchedulePresenter initPresenter() {
        presenter = new SchedulePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_search_backlog;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchEdit = findViewById(R.id.search_edit_tv);
        recyclerView = findViewById(R.id.rect_view);
        emptyLayout = findViewById(R.id.empty_ll);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.search_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);

        ArrayList<SchedulePersonByPostBean.DataBean> posts = getIntent().getParcelableArrayListExtra("data");
        // The ticks are set on these beans, which go back to the caller under the same key when
        // the screen closes.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("data", posts));
        // Used to block toggling the user's own entry, and passed to the adapter.
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
        // Holds every post's users in order, e.g. posts with 3 and 2 users give 5 entries; a user
        // listed under two posts is added twice.
        List<SchedulePersonByPostBean.DataBean.TusersBean> allUsers = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            for (int j = 0; j < posts.get(i).getTusers().size(); j++) {
                allUsers.add(posts.get(i).getTusers().get(j));
            }
        }

        // Nothing is typed yet, so the empty view shows first.
        emptyLayout.setVisibility(View.VISIBLE);
        // The list is local, so paging is off and a pull-to-refresh ends at once.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPadding(DensityUtils2.dp2px(this, 15), 0, DensityUtils2.dp2px(this, 15), 0);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                recyclerView.refreshComplete();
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

                // Matching is a case-sensitive substring test via String.contains, e.g. "an"
                // matches "Jane" but not "ANNA".
                if (!TextUtils.isEmpty(keyword)) {
                    if (filteredUsers == null) {
                        filteredUsers = new ArrayList<>();
                    }

                    filteredUsers.clear();
                    for (int m = 0; m < allUsers.size(); m++) {
                        if (allUsers.get(m).getLoginName().contains(keyword)) {
                            filteredUsers.add(allUsers.get(m));
                        }
                    }

                    // With no match, the empty view replaces the list.
                    if (filteredUsers.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    // A new adapter is bound on every change, so each click listener reads the
                    // list as it stands after that change.
                    adapter = new PostChildAdapter(SearchSchedulePersonActivity.this, filteredUsers, userId);
                    recyclerView.setAdapter(adapter);
                    adapter.setListener(new PostChildAdapter.OnChildClickListener() {
                        @Override
                        public void onChildClick(int position) {
                            //不能加自己
                            if (filteredUsers.get(position).getUserId() == userId) {
                                return;
                            }

                            // Flips the flag on the bean itself, so a tick stays when the keyword
                            // changes and the same person shows again.
                            if (filteredUsers.get(position).isClick()) {
                                filteredUsers.get(position).setClick(false);
                            } else {
                                filteredUsers.get(position).setClick(true);
                            }
                            // Redraws every row so the tick shown follows the new flag.
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // An empty field hides the list and keeps the ticks already made.
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.search_btn) {

        } else if (id == R.id.right_tv) {
            // Setting empty text fires afterTextChanged, which shows the empty view; keyword is
            // then nulled after that call.
            searchEdit.setText("");
            keyword = null;

        }
    }

    @Override
    public void initData() {
    }
}
