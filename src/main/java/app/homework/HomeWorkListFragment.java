/*
 * Fragment that pages homework rows into an XRecyclerView for one type, baby and class. Arguments
 * from newInstance are read in onCreate, the list view is found in onViewCreated, and initData
 * subscribes to EventBus and starts a refresh that loads page 1 through HomeWorkListPresenter.
 * Each page reply comes back in showHomeWorkList, which appends it to dataList and rebuilds the
 * adapter; a row click marks the homework's status and opens its detail screen. An "update"
 * EventStatusBean event reloads from page 1.
 */
package app.homework;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.HomeWorkListBean;
import com.dalderen.family.ui.main.index.homework.HomeWorkDetailsActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.core.MainApplication;

public class HomeWorkListFragment extends BaseFragmentNew<HomeWorkListPresenter> implements HomeWorkListView {
    /**
     * Sent with every page request and reused as the adapter's mode, so it decides how the status
     * views show.
     */
    private int type;
    private int babyId;
    private int classId;
    private XRecyclerView recyclerView;
    private HomeWorkListPresenter presenter;
    /**
     * Page number of the last request: set to 1 by a refresh and raised by one for each load-more.
     */
    private int pageIndex;
    /**
     * Created on the first reply and shared by reference with every adapter built in
     * showHomeWorkList.
     */
    private List dataList;
    private HomeWorkListAdapter adapter;
    private int schoolId;


    public static final HomeWorkListFragment newInstance(int type,int babyId, int classId) {
        HomeWorkListFragment f = new HomeWorkListFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);

        b.putInt("babyId", babyId);
        b.putInt("classId", classId);
        f.setArguments(b);
        return f;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_frg_list_refresh;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
         // Read once per initData, so every later page request uses this school id.
         schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();



        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(getContext()));

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                presenter.loadHomeWorkList(schoolId, babyId, classId, type, pageIndex);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2.
                pageIndex++;
                presenter.loadHomeWorkList(schoolId, babyId, classId, type, pageIndex);

            }
        });
        //刷新数据
        recyclerView.refresh();

    }

    @Override
    public void initPrepare() {
        presenter = new HomeWorkListPresenter(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        babyId = getArguments().getInt("babyId");
        classId = getArguments().getInt("classId");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initData; without it, a later "update" event would reach a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=view.findViewById(R.id.recycler_view);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean statusBean){
        if ("update".equals(statusBean.getType())){
            recyclerView.refresh();
        }
    }

    @Override
    public void showHomeWorkList(HomeWorkListBean bean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        if (null==dataList){
            dataList=new ArrayList();
        }
        if (pageIndex==1){
            dataList.clear();
        }
        //原数据的下标
        int position = dataList.size();
        //添加新的数据
        dataList.addAll(bean.getData());
        // A page with fewer than 10 items, for example 7 or none, disables further load-more.
        if (bean.getData().size()<10){
            recyclerView.setNoMore(true);
        }


        // A new adapter is built for each page over the same dataList; scrollToPosition then shows
        // the first new row, for example row 10 after a first page of ten.
        adapter=new HomeWorkListAdapter(getContext(),dataList,type);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(position);

        adapter.setOnItemClickListener(new HomeWorkListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                openHomeWorkDetail(position);
            }
        });



    }


    private void openHomeWorkDetail(int position) {
        HomeWorkListBean.DataBean dataBean = (HomeWorkListBean.DataBean) dataList.get(position);
        // The status update is sent before the detail screen opens, with aId first as the
        // presenter expects.
        presenter.updateHomeWorkStatus(dataBean.getAid(),dataBean.getId());
        jump(new Intent(mContext, HomeWorkDetailsActivity.class)

                .putExtra("workId",dataBean.getId())
                .putExtra("aId",dataBean.getAid())
                .putExtra("type",type)
                , false);


    }
}
