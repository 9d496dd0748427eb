/*
 * Lists the evaluation entries in a two-column grid and opens EvaluateDetailsActivity for the
 * tapped one. Pull-to-refresh and each return to the screen ask EvaluatePresenter for the list,
 * and onEvaluateLoaded rebuilds the adapter and scrolls back to the last tapped entry.
 */
package com.demo.module_yyt_public.semester;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EvaluateBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;

import app.evaluate.EvaluatePresenter;
import app.evaluate.EvaluateView;
import app.support.AppConstants;

import java.io.Serializable;
import java.util.List;

/**
 * 综合评价册
 */
public class EvaluateIndexActivity extends BaseActivity<EvaluatePresenter> implements EvaluateView {
    public TextView titleView;
    public EvaluatePresenter presenter;
    public XRecyclerView recyclerView;
    public EvaluateAdapter adapter;
    public List<EvaluateBean.DataBean> items;
    /**
     * Index of the last tapped entry; each reload scrolls back to it, so returning from the
     * details screen keeps the place.
     */
    public int scrollPosition;

    @Override
    public EvaluatePresenter initPresenter() {
        presenter = new EvaluatePresenter(this);
        return presenter;
    }

    @Override
    public void onEvaluateLoaded(EvaluateBean result) {
        LoadingDialogUtils.dismissLoading();
        recyclerView.refreshComplete();
        items = result.getData();
        // Layout manager and adapter are replaced on every load, which is why the scroll position
        // is restored right after.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new EvaluateAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(scrollPosition);
        adapter.setOnItemClickListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                scrollPosition = position;
                /*填写评价*/
                Intent intent = new Intent(EvaluateIndexActivity.this, EvaluateDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The entry, its position and a "tableName-className" title are the extras
                // EvaluateDetailsActivity reads; the position lets it find the same entry in a
                // reloaded list.
                bundle.putSerializable("OBJ", (Serializable) items.get(position));
                intent.putExtra("bundle", bundle);
                intent.putExtra("itemPosition",position);
                intent.putExtra(AppConstants.extraTitleKey,
                        items.get(position).getTableName()+"-"+ items.get(position).getClassName());
                jump(intent,false);
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("学期综合评价");
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                presenter.loadEvaluate();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The loading shown here is dismissed in onEvaluateLoaded; refresh() starts the
        // pull-to-refresh path whose listener requests the list.
        LoadingDialogUtils.showLoading(this, null);
        recyclerView.refresh();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the list on each return, for example after saving on the details screen.
        presenter.loadEvaluate();
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        finish();
    }
}
