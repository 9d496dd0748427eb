/*
 * Shows the school's classes and loads each class's children when its row is expanded. initPrepare
 * creates the presenter. initData reads the school id from SpUtils and requests the class list.
 * showSchoolClasses rebuilds the list and adapter and attaches the expand listener. onExpandToggle
 * either collapses a class or fetches its children, which arrive in showClassBabies. A
 * pull-to-refresh or an EventBus status event with isReSchool true repeats the class load.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.LinkmanClassBabyListBean;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.LogHelper;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.MainApplication;

public class LinkmanFragment extends BaseFragmentNew<LinkDeptPresenter> implements LinkDeptView {

    public XRecyclerView recyclerView;
    public LinkDeptPresenter presenter;
    public TextView searchHintText;//搜索的文本
    /**
     * Holds SchoolClassBean.DataBean items, one per class row, and is the list given to
     * SchoolClassAdapter.
     */
    public List dataList;
    public List classList;
    public SchoolClassAdapter classAdapter;//班级列表
    public int schoolId;

    public int previousPosition = 0;
    /**
     * Index of the class whose children were last requested. showClassBabies attaches the next
     * response to this index, so a second tap before the first reply arrives sends that reply to
     * the second class.
     */
    public int selectedPosition;


    @Override
    public void showClassBabies(LinkmanClassBabyListBean bean) {
        List<LinkmanClassBabyListBean.DataBean> list = bean.getData();
        ((SchoolClassBean.DataBean)dataList.get(selectedPosition)).setBabyList(list);
        // The whole list is redrawn so the selected class row shows its new children.
        classAdapter.notifyDataSetChanged();
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_frg_linkman_recycler_layout;
    }

    /**
     * 班级点击展开收起 展开动态获取列表
     * @param groupPosition
     * @param isExpand
     */
    public final void onExpandToggle(int groupPosition, boolean isExpand) {
        // Example: tapping collapsed class 3 sets selectedPosition to 3, marks it unfolded and
        // requests its children with type 2 and the class id as a string. Tapping it again while
        // expanded marks it folded and clears its child list without a request.
        previousPosition = selectedPosition;
        selectedPosition = groupPosition;
        if(isExpand){
            ((SchoolClassBean.DataBean)dataList.get(groupPosition)).setUnfold(false);
            if(((SchoolClassBean.DataBean)dataList.get(groupPosition)).getList()!=null){
                ((SchoolClassBean.DataBean)dataList.get(groupPosition)).getList().clear();
            }
            classAdapter.notifyDataSetChanged();
        }else{
            ((SchoolClassBean.DataBean)dataList.get(groupPosition)).setUnfold(true);
            presenter.loadClassBabies(2,((SchoolClassBean.DataBean)dataList.get(groupPosition)).getId()+"","");
        }
    }

    @Override
    public void initData() {
        // Reuses or creates the list, but showSchoolClasses replaces it with a new one on every
        // load.
        if(dataList!=null){
            dataList.clear();
        }else{
            dataList = new ArrayList<>();
        }
        LogUtils.e("刷新："+MainApplication.Companion.getInstance().getAppBean().getSchoolId());
        // The school id comes from SpUtils with 0 as default. Pull-to-refresh reuses this stored
        // value.
        schoolId = (int) SpUtils.getValue("schoolId", 0);
        //班级列表
        presenter.loadSchoolClasses(schoolId);

        // Only pull-to-refresh is supported. It reloads the whole class list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadSchoolClasses(schoolId);

            }

            @Override
            public void onLoadMore() {

            }
        });

        searchHintText.setText("请输入宝宝姓名");
        searchHintText.setOnClickListener(this::onSearchClick);

    }


    @Override
    public void initPrepare() {
        // initData calls the presenter, so it must be created here before initData runs.
        presenter = new LinkDeptPresenter(this);
    }


    public final void onSearchClick(View v) {
        startActivity(new Intent(mContext, SearchBabyActivity.class));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets statusEventBus receive EventStatusBean posts on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取班级列表回调
     * @param classBean
     */
    @Override
    public void showSchoolClasses(SchoolClassBean classBean) {
        // Ends the refresh indicator for both first loads and pull-to-refresh.
        recyclerView.refreshComplete();

        dataList = new ArrayList<>();

        classList = classBean.getData();
        // A school with exactly one class has it expanded. In every non-empty case the first
        // class's children are requested, and selectedPosition is set to 0 so they attach to that
        // class.
        if(classList.size()==1){
            ((SchoolClassBean.DataBean)classList.get(0)).setUnfold(true);
        }
        dataList.addAll(classList);
        if(!dataList.isEmpty()){
            selectedPosition = 0;
            presenter.loadClassBabies(2,((SchoolClassBean.DataBean)dataList.get(0)).getId()+"","");
        }

        // The adapter is recreated on every load, so its expand listener has to be attached again
        // afterwards by attachClassExpandListener.
        classAdapter = new SchoolClassAdapter(getContext(), dataList,2);
        recyclerView.setAdapter(classAdapter);
        recyclerView.setVisibility(View.VISIBLE);//显示列表

        classAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);//默认定位到第一项

        // Attaching after the adapter is created matters, since the new adapter otherwise has no
        // listener for expand taps.
        attachClassExpandListener();
    }

    private void attachClassExpandListener() {
        classAdapter.setClassActionListener((groupPosition, isExpand) -> {
            onExpandToggle(groupPosition, isExpand);
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData and showSchoolClasses use these views, so they are looked up as soon as the
        // view exists.
        recyclerView = view.findViewById(R.id.rect_view);
        searchHintText = view.findViewById(R.id.search_hint_tv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean bean) {
        LogUtils.e("刷新："+bean);
        // initData re-reads the school id and already requests the class list, and the next line
        // requests it again, so each response rebuilds the adapter.
        if (bean.isReSchool()) {
            LogHelper.logDebug("刷新:true");
            initData();
            presenter.loadSchoolClasses(schoolId);
        }
    }

}
