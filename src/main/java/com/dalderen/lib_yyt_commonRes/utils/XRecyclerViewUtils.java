/*
 * Applies a common list setup to an XRecyclerView: it makes the view visible and sets the given
 * layout manager, the footer text, the refresh time and the progress styles. It also resets the
 * footer text when a list has no data.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * XRecyclerView 工具：列表配置、底部加载文字
 */
public abstract class XRecyclerViewUtils {

    /**
     * RecyclerView 配置：布局管理器、底部文字与进度样式
     */
    public static void setupRecyclerView(XRecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // A null view is skipped without error.
        if (null == recyclerView)
            return;
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFootViewText("加载中...", "");
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);//显示时间
        recyclerView.setLoadingMoreProgressStyle(7);//加载更多
        recyclerView.setRefreshProgressStyle(22);//下拉刷新
    }


    /**
     * 数据为空时重置底部加载文字
     */
    public static void showLoadingIfEmpty(List dataList, XRecyclerView recyclerView) {
        // Unlike setupRecyclerView, this needs a non-null recyclerView whenever the list is null
        // or empty.
        if (null == dataList || dataList.size() == 0)
            recyclerView.setFootViewText("加载中...", "");
    }
}
