/*
 * Shows a paged, pull-to-refresh list of school-circle posts under the current app user's avatar
 * and login name. Each row action (open, like, comment, menu delete) is sent to
 * SchoolCirclePresenter, and results come back through the SchoolCircleView callbacks. circleList
 * is the shared state: feed loads fill or extend it, and the callbacks edit it in place at
 * clickedPosition or deletePosition, so those indexes must still name the row acted on when a
 * result arrives. page and refreshing together decide whether a load replaces or appends rows and
 * where the list scrolls afterwards. EventBus events either remove the last opened row or start a
 * reload from page 1.
 */
package com.demo.module_yyt_public.circle.myschoolcircle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.circle.SchoolCircleView;
import app.circle.SchoolCirclePresenter;
import app.core.MainApplication;
import app.support.ImageLoader;

public class MySchoolCircleActivity extends BaseActivity<SchoolCirclePresenter> implements SchoolCircleView{
    public TextView title_tv;
    public ImageView img;
    public ImageView user_head;
    public TextView user_name;
    public TextView user_desc;
    public TextView list_num;
    public XRecyclerView recycl_view;
    /**
     * Read from the intent extra "type" (default 1) and passed unchanged to every loadCircleFeed
     * call.
     */
    public int type;
    /**
     * Compared with each post's creator to decide whether the row menu offers delete.
     */
    public int userId;
    public SchoolCirclePresenter presenter;
    /**
     * Index of the row last liked, commented on or opened in the menu; the like, delete and
     * failure callbacks read it later.
     */
    public int clickedPosition;
    public List<MySchoolcircleBean.DataBean.ListBean> circleList;
    public SchoolCircleAdapter adapter;
    public PopupWindow popupWindow;
    public int page=1;//列表加载页计
    /**
     * Set true before the reloads that follow a like or delete result and false on load-more;
     * onCircleListLoaded uses it to pick the scroll target.
     */
    public boolean refreshing;//正在刷新数据
    /**
     * Row last opened in the details screen; a "Del" event removes this index.
     */
    public int deletePosition;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_user_myschoolcircle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title_tv = (TextView) findViewById(R.id.title_tv);
        img = (ImageView) findViewById(R.id.img);
        user_head = (ImageView) findViewById(R.id.user_head);
        user_name = (TextView) findViewById(R.id.user_name);
        list_num = (TextView) findViewById(R.id.list_num);
        recycl_view = (XRecyclerView) findViewById(R.id.recycl_view);
        user_desc = (TextView) findViewById(R.id.user_desc);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        // Paired with unregister in onDestroy; statusEventBus only receives events between the
        // two.
        EventBus.getDefault().register(this);
        setTranslucentStatus();
        type = getIntent().getIntExtra("type", 1);
        // The user id, head picture and login name all come from the same app bean.
        userId=MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        ImageLoader.loadWithDefaultHead(this,MainApplication.Companion.requireInstance().getAppBean().getHead_Pic(),user_head);
        user_name.setText(MainApplication.Companion.requireInstance().getAppBean().getLogin_name());
        recycl_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A page of 1 makes onCircleListLoaded clear circleList before adding the results.
                page=1;
                presenter.loadCircleFeed(type,page);
            }
            @Override
            public void onLoadMore() {
                // After page 2 has loaded, page becomes 3 and its results are appended to the
                // list.
                page++;
                refreshing=false;
                presenter.loadCircleFeed(type,page);
            }
        });
        // Fires onRefresh above, so the first page loads as soon as the view is set up.
        recycl_view.refresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public SchoolCirclePresenter initPresenter() {
        presenter=new SchoolCirclePresenter(this);
        return presenter;
    }

    @Override
    public void onUpdateResult(ResultBean resultBean) {
        // Marks the clicked post with status 0 and raises its like count by one so the row changes
        // at once, then reloads page 1 with refreshing set so the list returns to that row.
        MySchoolcircleBean.DataBean.ListBean.MyAwesomeBean awesomeBean=new MySchoolcircleBean.DataBean.ListBean.MyAwesomeBean();
        awesomeBean.setStatus(0);
        circleList.get(clickedPosition).setMyAwesome(awesomeBean);
        circleList.get(clickedPosition).setCirclesLike(circleList.get(clickedPosition).getCirclesLike()+1);
        adapter.notifyDataSetChanged();
        page=1;
        refreshing=true;
        presenter.loadCircleFeed(type, page);
    }

    @Override
    public void onSaveResult(ResultBean resultBean) {
        // Sets status 1 and lowers the like count by one in place, without reloading the feed.
        circleList.get(clickedPosition).getMyAwesome().setStatus(1);
        circleList.get(clickedPosition).setCirclesLike(circleList.get(clickedPosition).getCirclesLike()-1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCircleListLoaded(MySchoolcircleBean result) {
        // Both calls are made so whichever indicator started this load, the refresh header or the
        // load-more footer, stops.
        recycl_view.refreshComplete();
        recycl_view.loadMoreComplete();
        if (circleList==null){
            circleList=new ArrayList<>();
        }
        if (page==1){
            circleList.clear();
        }
        // Old size, which is the index of the first new row; with 10 rows held and 10 more
        // appended, the list scrolls to row 10.
        int position=circleList.size();
        circleList.addAll(result.getData().getList());
        // Shows the number of rows held so far, not a server total.
        list_num.setText("全部帖子("+circleList.size()+")");
        // A page with fewer than 10 rows counts as the last; 7 rows stop further loads, while a
        // final page of exactly 10 rows stops loads only once an empty page follows.
        if (result.getData().getList().size()<10){
            recycl_view.setNoMore(true);
        }
        // A new adapter is built on every load, so the listener below is attached again each time.
        adapter=new SchoolCircleAdapter(this,circleList);
        recycl_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (refreshing){
            recycl_view.scrollToPosition(clickedPosition);
        }else {
            recycl_view.scrollToPosition(position);
        }
        adapter.setOnItemActionListener(new SchoolCircleAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                deletePosition=position;
                Intent intent = new Intent(MySchoolCircleActivity.this, MySchoolCircleDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The details screen gets the post id as an extra, plus the whole post as JSON
                // under "OBJ" inside the "data" bundle.
                intent.putExtra("id", circleList.get(position).getCirclesId());
                bundle.putSerializable("OBJ", new Gson().toJson(circleList.get(position)));
                intent.putExtra("data", bundle);
                jump(intent, false);
            }

            @Override
            public void onLikeClick(int position) {
                clickedPosition=position;
                MySchoolcircleBean.DataBean.ListBean item = circleList.get(position);
                // A present status other than 1 goes to loadCircleList with the awesome id and its
                // creator; a null or status-1 entry goes to loadCircleDetail.
                if (item.getMyAwesome()!=null&&item.getMyAwesome().getStatus() != 1) {
                    presenter.loadCircleList(item.getCirclesId(),item.getMyAwesome().getAwesomeId(),item.getMyAwesome().getCreatePeople());
                } else {
                    presenter.loadCircleDetail(item.getCirclesId());
                }
            }

            @Override
            public void onShareClick() {

            }

            @Override
            public void onCommentClick(int position,EditText contentEt) {
                clickedPosition=position;
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard, showing it here if it is hidden; the same
                // call after sending flips it back.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                contentEt.setFocusable(true);
                contentEt.setFocusableInTouchMode(true);
                contentEt.requestFocus();
                contentEt.setOnEditorActionListener((v, actionId, event) -> {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_UNSPECIFIED:
                            System.out.println("Done_content: " + v.getText());
                            break;
                        case EditorInfo.IME_ACTION_SEND:
                            if ("".equals(contentEt.getText().toString())) {
                                ConsoleLogUtils.logDebug("请输入内容");
                            } else {
                                // The post the box was opened for; clickedPosition may name another by now.
                                MySchoolcircleBean.DataBean.ListBean item = circleList.get(position);
                                presenter.sendText(contentEt.getText().toString().trim(),item.getCirclesId());
                                contentEt.setVisibility(View.GONE);
                                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            break;
                        case EditorInfo.IME_ACTION_DONE:
                            System.out.println("action done for number_content: " + v.getText());
                            break;
                    }
                    // Returning false leaves the IME action to the default handling as well.
                    return false;
                });
            }

            @Override
            public void onPopMenuClick(int position, View v) {
                clickedPosition = position;
                MySchoolcircleBean.DataBean.ListBean item=circleList.get(position);

                View inflate = View.inflate(MySchoolCircleActivity.this, R.layout.yyt_pop_select_btn, null);
                popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Measuring with zero (unspecified) specs gives the popup a width before it is
                // shown, which the offset below needs.
                inflate.measure(0, 0);
                //点击area外，取消popwindow
                popupWindow.setOutsideTouchable(true);
                //设置动画
                popupWindow.setAnimationStyle(R.anim.drop_down_from_top);
                // The negative x offset moves the popup left by its own width from the anchor's
                // left edge.
                popupWindow.showAsDropDown(v, -inflate.getMeasuredWidth(), 0);
                // Only posts whose creator equals userId show the delete entry and its divider
                // line.
                if (item.getCreatePepole()!=userId) {
                    inflate.findViewById(R.id.menu_delete).setVisibility(View.GONE);
                    inflate.findViewById(R.id.line).setVisibility(View.GONE);
                } else {
                    inflate.findViewById(R.id.menu_delete).setVisibility(View.VISIBLE);
                    inflate.findViewById(R.id.line).setVisibility(View.VISIBLE);
                }
                inflate.findViewById(R.id.menu_close).setOnClickListener(v1 -> {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                });
                inflate.findViewById(R.id.menu_delete).setOnClickListener(v1 -> {
                    // Uses the item captured when the menu opened, not clickedPosition.
                    presenter.loadCircleComments(item.getCirclesId(),item.getCreatePepole());
                });
            }
        });
    }

    @Override
    public void onSuccess(ResultBean resultBean) {
        ConsoleLogUtils.logDebug(resultBean.getMsg());
        // Removes the row at clickedPosition and closes the menu popup.
        circleList.remove(clickedPosition);
        adapter.notifyDataSetChanged();
        popupWindow.dismiss();
    }

    @Override
    public void onDeleteResult(ResultBean resultBean) {
        // Closes the loading dialog and reloads page 1 with refreshing set, so the list scrolls
        // back to clickedPosition.
        DialogUtils.dismissLoading(MySchoolCircleActivity.this);
        page=1;
        refreshing=true;
        presenter.loadCircleFeed(type,1);
    }

    @Override
    public void showFailure2(String msg) {
        DialogUtils.dismissLoading(MySchoolCircleActivity.this);
        // Looks up the clicked post's id and passes it to loadCircleSummary.
        int id=circleList.get(clickedPosition).getCirclesId();
        presenter.loadCircleSummary(id);
    }

    @Override
    public void showError(String msg) {
        // Closes the menu popup and only logs the message.
        popupWindow.dismiss();
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void showWarning(String msg) {
        // A failed feed load (loadCircleFeed) ends here: the spinner stops and a failed later page
        // is asked for again.
        recycl_view.refreshComplete();
        recycl_view.loadMoreComplete();
        // If page 3 fails, page goes back to 2, and the next load-more asks for 3 again; page 1
        // never drops below 1.
        if (page > 1) {
            page--;
        }
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onRefreshError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onLoadError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    
    public void onViewClicked(View view) {
        // Bound only to left_img, so that button closes the screen.
        finish();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean event) {
        // "Del" removes the row last opened through onItemClick; "Add" reloads from page 1 through
        // onRefresh.
        if ("Del".equals(event.getType())){
            circleList.remove(deletePosition);
            adapter.notifyDataSetChanged();
        }else if ("Add".equals(event.getType())){
            recycl_view.refresh();
        }
    }

}
