/*
 * Shows a school's user ranking fetched by StatisticsPresenter for the type passed in the
 * arguments, with the top three repeated in a header. onCreate reads the arguments, initPrepare
 * creates the presenter and onViewCreated finds the list; initData needs all three done before it
 * configures the list and starts the first load. Each showStatistics call appends to the shared
 * data list, or clears it first when page is 1. It then binds a fresh adapter and adds a header
 * built from that response alone. The schoolId comes from the application's app bean, not the
 * arguments.
 */
package app.family.rank;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.StatistisBean;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;
import app.support.ImageLoader;

public class StatisticsFragment extends BaseFragmentNew<StatisticsPresenter>
        implements StatisticsView {
    /**
     * Filled from the type argument, which newInstance stores from its count parameter, and sent
     * as the type of every request.
     */
    public int type;
    public String level;
    /**
     * Starts at 0, so the first response is appended rather than clearing the list; only onRefresh
     * sets it to 1.
     */
    public int page;
    public List data;
    public View headView;
    public int schoolId;
    public StatisticsAdapter adapter;
    public StatisticsPresenter presenter;

    public XRecyclerView listView;

    /**
     * count is stored under the key type and level under level; onCreate reads both back.
     */
    public static final StatisticsFragment newInstance(String level, int count){
        StatisticsFragment sf = new StatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", count);
        bundle.putString("level", level);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_frg_leader_child_school;
    }

    @Override
    public void initData() {
        showContent();
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        XRecyclerViewUtils.setupRecyclerView(listView, new LinearLayoutManager(getContext()));

        listView.setLoadingMoreEnabled(false);
        listView.setPullRefreshEnabled(false);
        // Refresh and load more send the same request with status 2. page only decides whether
        // showStatistics clears or appends.
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadStatistics(schoolId, type, 2);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadStatistics(schoolId, type, 2);
            }
        });
        presenter.loadStatistics(schoolId, type, 2);
    }

    @Override
    public void initPrepare() {
        presenter = new StatisticsPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, which holds when the fragment comes from newInstance.
        type = getArguments().getInt("type");
        level = getArguments().getString("level");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (XRecyclerView) view.findViewById(R.id.rect_view);
    }

    @Override
    public void showStatistics(StatistisBean statisticsBean) {
        // Ends any refresh or load-more indicator before the list changes.
        listView.refreshComplete();
        listView.loadMoreComplete();
        if (data == null) {
            data = new ArrayList();
        }
        if (page == 1) {
            data.clear();
        }
        // start is the index of the first new row, and the list scrolls there. For example, 10
        // rows already held plus 10 new gives 10.
        int start = data.size();
        if (statisticsBean.getData() != null) {
            data.addAll(statisticsBean.getData());
        }
        // Fewer than 10 rows in a response marks the end; for example, 7 rows set no more.
        if (statisticsBean.getData() != null && statisticsBean.getData().size() < 10) {
            listView.setNoMore(true);
        }
        // A new adapter over the same data list replaces the old one on every response.
        adapter = new StatisticsAdapter(getContext(), data);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.scrollToPosition(start);
        showHeadTop3(statisticsBean.getData());
    }

    /**
     * Fills up to three header slots from list: three or more entries fill all, two fill the first
     * two, and one fills only the first. An empty or null list throws inside the try, the catch
     * logs it under tag XYZ, and no header is added.
     */
    public final void showHeadTop3(List<StatistisBean.DataBean> list) {
        try {
            headView = LayoutInflater.from(getContext()).inflate(R.layout.yyt_fami_act_statistis_head, null);
            ImageView top1Img = (ImageView) headView.findViewById(R.id.top1_img);
            ImageView top2Img = (ImageView) headView.findViewById(R.id.top2_img);
            ImageView top3Img = (ImageView) headView.findViewById(R.id.top3_img);
            TextView top1Name = (TextView) headView.findViewById(R.id.top1_name);
            TextView top2Name = (TextView) headView.findViewById(R.id.top2_name);
            TextView top3Name = (TextView) headView.findViewById(R.id.top3_name);
            TextView top1Level = (TextView) headView.findViewById(R.id.top1_level);
            TextView top2Level = (TextView) headView.findViewById(R.id.top2_level);
            TextView top3Level = (TextView) headView.findViewById(R.id.top3_level);
            if (list.size() >= 3) {
                ImageLoader.loadUrl(mContext, list.get(0).getHeadPic(), R.drawable.default_head_icon, top1Img);
                ImageLoader.loadUrl(mContext, list.get(1).getHeadPic(), R.drawable.default_head_icon, top2Img);
                ImageLoader.loadUrl(mContext, list.get(2).getHeadPic(), R.drawable.default_head_icon, top3Img);
                top1Name.setText(StringUtils.nullToEmpty(list.get(0).getLoginName()));
                top2Name.setText(StringUtils.nullToEmpty(list.get(1).getLoginName()));
                top3Name.setText(StringUtils.nullToEmpty(list.get(2).getLoginName()));
                top1Level.setText(list.get(0).getActiveSum()+"");
                top2Level.setText(list.get(1).getActiveSum()+"");
                top3Level.setText(list.get(2).getActiveSum()+"");
            } else if (list.size() < 3 && list.size() >= 2) {
                ImageLoader.loadUrl(mContext, list.get(0).getHeadPic(), R.drawable.default_head_icon, top1Img);
                ImageLoader.loadUrl(mContext, list.get(1).getHeadPic(), R.drawable.default_head_icon, top2Img);
                top1Name.setText(StringUtils.nullToEmpty(list.get(0).getLoginName()));
                top2Name.setText(StringUtils.nullToEmpty(list.get(1).getLoginName()));
                top1Level.setText(list.get(0).getActiveSum()+"");
                top2Level.setText(list.get(1).getActiveSum()+"");
            } else if (list.size() < 2) {
                ImageLoader.loadUrl(mContext, list.get(0).getHeadPic(), R.drawable.default_head_icon, top1Img);
                top1Name.setText(StringUtils.nullToEmpty(list.get(0).getLoginName()));
                top1Level.setText(list.get(0).getActiveSum()+"");
            }

            // Runs only when every slot above was filled without an exception.
            listView.addHeaderView(headView);
        } catch (Exception e) {
            Log.e("XYZ", e.getMessage());
        }
    }
}
