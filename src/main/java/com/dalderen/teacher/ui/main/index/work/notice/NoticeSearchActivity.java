/*
 * Drives a notice search screen. A keyword from the keyboard, the search button or a tag tap
 * starts the XRecyclerView refresh, which loads page 1; load-more requests the following pages,
 * and showNotices or showError update the list, page counter and empty view. Hot tags come from
 * the intent's "pushStr" extra. History tags are kept per user in SpUtil as Gson JSON under the
 * user id plus "NoticeTag", and each search adds a keyword that is not yet listed. An edit-mode
 * flag switches history tags between searching and deleting, and tag lists are redrawn by building
 * a new adapter.
 */
package com.dalderen.teacher.ui.main.index.work.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.module_yyt_public.web.WebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.WebShareInfo;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.NoticeListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import app.core.MainApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知搜索页
 */
public class NoticeSearchActivity extends BaseActivity<NoticePresenter> implements NoticeListView {

    public LinearLayout pushLayout;
    public XRecyclerView noticeList;
    public LinearLayout emptyLayout;

    private NoticePresenter presenter;
    public NoticeAdapter noticeAdapter;
    /**
     * Results collected across pages. The list is created on the first response, cleared when page
     * 1 arrives, and handed by reference to each new NoticeAdapter.
     */
    private List<NoticeListBean.DataBean.ActivityBean> notices;

    public EditText searchEdit;
    public TextView rightTv;
    public TextView deleteAllBtn;
    public View line;
    public ImageView leftImg;
    public TextView overBtn;
    public ImageView delShowBtn;
    public TagFlowLayout pushList;
    public TagAdapter tagAdapter;
    /**
     * Current search term, read by both loading callbacks; every search path sets it before
     * calling noticeList.refresh().
     */
    private String keyword;
    public List<SearchTag> pushTags;
    public List<String> pushStrings;
    public TagFlowLayout historyList;
    public LinearLayout historyLayout;
    private List<SearchTag> historyTags;
    /**
     * When true, tag views get delete buttons instead of search clicks; HistoryTagAdapter.getView
     * reads it only while building views.
     */
    private boolean editMode;
    /**
     * Page of the latest request, counted from 1. onRefresh resets it, onLoadMore advances it
     * before asking, and showError steps it back after a failure.
     */
    private int page = 1;

    @Override
    public NoticePresenter initPresenter() {
        presenter = new NoticePresenter(this);
        return presenter;
    }

    @Override
    public void showError(String msg) {
        // Both loading indicators are stopped because the failed call may have come from either a
        // refresh or a load-more.
        noticeList.refreshComplete();
        noticeList.loadMoreComplete();
        // Undoes the advance made by onLoadMore: a failed request for page 3 leaves page at 2, so
        // the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(msg);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_seatch_list_layout;
    }


    @Override
    public void initData() {
        //搜索框点击事件
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮时触发

                    //赋值给keyword
                    keyword = searchEdit.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast("请输入关键字");
                        // An empty keyword shows a prompt, and returning false leaves the editor
                        // action unconsumed.
                        return false;
                    }
                    //关闭键盘，隐藏历史搜索，隐藏热搜，刷新搜索列表
                    DialogUtils.hideKeyboard(NoticeSearchActivity.this);
                    historyLayout.setVisibility(View.GONE);
                    pushLayout.setVisibility(View.GONE);
                    // refresh() starts the pull-to-refresh cycle, whose onRefresh loads page 1
                    // with the keyword just read.
                    noticeList.refresh();

                    //更改历史记录的tags
                    if (historyTags != null && historyTags.size() > 0) {
                        // Scans the history for the keyword. A match only saves the list again
                        // unchanged; reaching the last index with no match appends an unselected
                        // tag and saves. With [a, b] and keyword c, both entries miss and i=1 is
                        // the last index, so c is appended to give [a, b, c].
                        for (int i = 0; i < historyTags.size(); i++) {
                            if (historyTags.get(i).getText().equals(keyword)) {
                                SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
                                break;
                            } else if (i == historyTags.size() - 1) {
                                historyTags.add(new SearchTag(keyword, false));
                                SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
                                break;
                            }
                        }
                    } else {
                        // With no history yet, a new list is started that holds only this keyword.
                        historyTags = new ArrayList<>();
                        historyTags.add(new SearchTag(keyword, false));
                        SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
                    }
                    //刷新列表显示
                    refreshTagList(historyList, historyTags, 1, false);
                    return true;
                }
                return false;
            }
        });
    }

    //刷新标签列表
    private void refreshTagList(TagFlowLayout list, List<SearchTag> listBean, int type, boolean option) {
        // A new adapter is built on every call, so getView runs again with the current editMode.
        // The same list serves as the adapter's data and as its label source.
        tagAdapter = new HistoryTagAdapter(this, listBean, list, listBean);
        list.setAdapter(tagAdapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchEdit = findViewById(R.id.search_edit_tv);
        rightTv = findViewById(R.id.right_tv);
        deleteAllBtn = findViewById(R.id.del_all_btn);
        line = findViewById(R.id.line);
        leftImg = findViewById(R.id.left_img);
        overBtn = findViewById(R.id.over_btn);
        delShowBtn = findViewById(R.id.del_show_btn);
        historyList = findViewById(R.id.history_list);
        historyLayout = findViewById(R.id.history_ll);
        pushList = findViewById(R.id.push_list);
        pushLayout = findViewById(R.id.push_ll);
        noticeList = findViewById(R.id.rect_view);
        emptyLayout = findViewById(R.id.empty_ll);

        //点击事件
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.search_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.del_all_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.over_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.del_show_btn).setOnClickListener(this::onViewClicked);

        //空视图布局隐藏
        emptyLayout.setVisibility(View.GONE);
        //初始化热搜列表
        pushStrings = getIntent().getStringArrayListExtra("pushStr");
        // Expects the "pushStr" string-list extra to be present; an empty list hides the
        // hot-search section.
        if (pushStrings.size() > 0) {
            pushLayout.setVisibility(View.VISIBLE);
            pushTags = new ArrayList<>();
            pushTags.clear();
            for (int i = 0; i < pushStrings.size(); i++) {
                // Hot tags are created with selected set to true, while history tags use false.
                pushTags.add(new SearchTag(pushStrings.get(i), true));
            }
            refreshTagList(pushList, pushTags, 2, true);
        } else {
            pushLayout.setVisibility(View.GONE);
        }

        //通知列表的刷新设置
        noticeList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with 10 per page, and showNotices then
                // replaces the old results.
                page = 1;
                presenter.loadNotices(keyword, page, 10);
            }

            @Override
            public void onLoadMore() {
                // The page advances before the request, so showError can step it back if the
                // request fails.
                page++;
                presenter.loadNotices(keyword, page, 10);
            }
        });
        // History is loaded after the views are bound because it toggles historyLayout and may set
        // an adapter on historyList.
        loadHistoryTags();
    }

    private void loadHistoryTags() {
        String jsonStr = (String) SpUtil.getValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", "");
        historyTags = new Gson().fromJson(jsonStr, new TypeToken<List<SearchTag>>() {
        }.getType());
        // Null or empty stored history becomes a new empty list and hides the section, so later
        // searches can append to it.
        if (historyTags == null || historyTags.size() <= 0) {
            historyTags = new ArrayList<>();
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            refreshTagList(historyList, historyTags, 1, true);
        }
    }

    @Override
    public void showNotices(NoticeListBean res) {
        // Both indicators are stopped because this response may answer either a refresh or a
        // load-more.
        noticeList.refreshComplete();
        noticeList.loadMoreComplete();
        historyLayout.setVisibility(View.GONE);
        pushLayout.setVisibility(View.GONE);
        if (notices == null) {
            notices = new ArrayList<>();
        }
        // Assumes a status-200 response carries data with an activity list.
        List<NoticeListBean.DataBean.ActivityBean> list = res.getData().getActivity();
        // Page 1 replaces the earlier results; later pages are appended after them.
        if (page == 1) {
            notices.clear();
        }
        notices.addAll(list);
        // A page shorter than the 10 requested counts as the last one: 7 items turns load-more
        // off. Exactly 10 keeps it on, even if no more pages follow.
        if (list.size() < 10) {
            noticeList.setLoadingMoreEnabled(false);
        } else {
            noticeList.setLoadingMoreEnabled(true);
        }
        //判断空视图状态
        if (notices.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Each response sets a new adapter over the same notices list and attaches the click
        // listener again.
        noticeAdapter = new NoticeAdapter(this, notices);
        noticeList.setAdapter(noticeAdapter);
        noticeAdapter.setItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes notices, the same list the adapter displays.
                NoticeListBean.DataBean.ActivityBean noticeBean = notices.get(position);
                // Share info is built from the notice id as text, its name, URL and introduction,
                // with an empty fourth field.
                WebShareInfo webShareInfo = new WebShareInfo(
                        noticeBean.getId() + "", noticeBean.getName(),
                        noticeBean.getUrl(), "", noticeBean.getIntroduction()
                );
                WebActivity.Companion.startWithShare(NoticeSearchActivity.this, noticeBean.getUrl(),
                        getString(R.string.news), webShareInfo, true, true, true);
            }
        });
    }

    /**
     * 搜索标签的条目
     */

    private class HistoryTagAdapter extends TagAdapter<SearchTag> {
        /**
         * Raw-typed reference to the tag list, used for labels and by TagClickListener; entries
         * are cast back to SearchTag.
         */
        private List tagList;
        private TagFlowLayout tagLayout;
        /**
         * Owning activity, used to inflate views and by the click listeners to reach keyword,
         * searchEdit and noticeList.
         */
        private NoticeSearchActivity activity;

        public HistoryTagAdapter(NoticeSearchActivity activity, List<SearchTag> datas, TagFlowLayout tagLayout, List tags) {
            super(datas);
            this.activity = activity;
            this.tagLayout = tagLayout;
            this.tagList = tags;
        }

        @Override
        public View getView(FlowLayout parent, int position, SearchTag tag) {
            // Inflated against the tag layout without attaching it, so the item's layout params
            // apply while TagFlowLayout adds the view itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.yyt_item_tag_natice, tagLayout, false);
            TextView labelText = view.findViewById(R.id.label_tv);
            ImageView deleteBtn = view.findViewById(R.id.del_btn);
            LinearLayout itemLayout = view.findViewById(R.id.temp);
            labelText.setText(((SearchTag) tagList.get(position)).getText());
            //判断显示还是删除模式
            if (editMode) {//删除模式
                // In edit mode only the delete button gets a listener, so tapping the label does
                // not start a search.
                deleteBtn.setVisibility(View.VISIBLE);
                //条目删除点击事件
                deleteBtn.setOnClickListener(new RemoveTagListener(this, position));
            } else {//显示模式
                deleteBtn.setVisibility(View.GONE);
                //条目进行搜索点击事件
                itemLayout.setOnClickListener(new TagClickListener(this, position));
            }
            return view;
        }

    }

    //历史搜索的条目的删除按钮点击事件
    private class RemoveTagListener implements View.OnClickListener {
        private HistoryTagAdapter adapter;
        private int position;

        public RemoveTagListener(HistoryTagAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Removes the entry at the position captured when the view was built, always from
            // historyTags, then asks the adapter to redraw. The change is stored by the next save,
            // such as leaving edit mode.
            historyTags.remove(position);
            adapter.notifyDataChanged();
        }
    }

    //历史搜索条目的内容点击事件
    private class TagClickListener implements View.OnClickListener {
        private HistoryTagAdapter adapter;
        private int position;

        public TagClickListener(HistoryTagAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            DialogUtils.hideKeyboard(adapter.activity);
            //内容赋值给关键字
            adapter.activity.keyword = ((SearchTag) adapter.tagList.get(position)).getText();
            adapter.activity.searchEdit.setText(keyword);
            //更改历史记录的tag
            if (historyTags != null && historyTags.size() > 0) {
                // Follows the same rule as a typed search: a keyword already listed only saves
                // again, and a new one is appended at the end.
                for (int i = 0; i < historyTags.size(); i++) {
                    if (historyTags.get(i).getText().equals(keyword)) {
                        SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
                        break;
                    } else if (i == historyTags.size() - 1) {
                        historyTags.add(new SearchTag(keyword, false));
                        SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
                        break;
                    }
                }
            } else {
                // With no history, the list is started with just the tapped keyword.
                historyTags = new ArrayList<>();
                historyTags.add(new SearchTag(keyword, false));
                SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
            }
            //刷新列表
            adapter.activity.noticeList.refresh();
        }
    }

    //布局内点击事件
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {//退出页面
            finish();
        } else if (id == R.id.search_btn) {//点击搜索
            //赋值给keyword
            keyword = searchEdit.getText().toString();
            // The search button follows the same steps as the keyboard search action: check the
            // keyword, hide the sections, refresh, then record it in history.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showToast("请输入关键字");
                return;
            }

            // 关闭键盘，隐藏历史搜索，隐藏热搜，刷新搜索列表
            DialogUtils.hideKeyboard(NoticeSearchActivity.this);
            historyLayout.setVisibility(View.GONE);
            pushLayout.setVisibility(View.GONE);
            noticeList.refresh();

            //更改搜索历史记录
            if (historyTags != null && historyTags.size() > 0) {
                // A keyword already in history only saves the list again; a new one is appended
                // after the last entry and saved.
                for (int i = 0; i < historyTags.size(); i++) {
                    if (historyTags.get(i).getText().equals(keyword)) {
                        SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
                        break;
                    } else if (i == historyTags.size() - 1) {
                        historyTags.add(new SearchTag(keyword, false));
                        SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
                        break;
                    }
                }
            } else {
                historyTags = new ArrayList<>();
                historyTags.add(new SearchTag(keyword, false));
                SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
            }
            //刷新搜索历史列表
            refreshTagList(historyList, historyTags, 1, false);
        } else if (id == R.id.right_tv) {//退出页面
            finish();
        } else if (id == R.id.del_all_btn) {//删除所有历史记录
            // Clears the list in place, so any adapter holding it sees it empty; the empty list is
            // then saved over the stored history.
            historyTags.clear();
            refreshTagList(historyList, historyTags, 1, false);
            SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
        } else if (id == R.id.over_btn) {//退出删除模式
            //删除模式控件隐藏
            editMode = false;
            // Leaving edit mode brings back the delete-show button and hides the divider and the
            // clear-all button.
            delShowBtn.setVisibility(View.VISIBLE);
            overBtn.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            deleteAllBtn.setVisibility(View.GONE);
            //历史搜索列表刷新
            if (historyTags.size() > 0) {
                // Any remaining tags are redrawn in search mode, and with none left the whole
                // section is hidden. Both branches save the current list, which stores the
                // deletions made in edit mode.
                refreshTagList(historyList, historyTags, 1, false);
                SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
            } else {
                historyLayout.setVisibility(View.GONE);
                SpUtil.putValue(MainApplication.Companion.getInstance().getAppBean().getUser_id() + "NoticeTag", new Gson().toJson(historyTags));
            }
        } else if (id == R.id.del_show_btn) {//进入删除模式
            // Entering edit mode needs a rebuilt adapter so getView draws the delete buttons.
            editMode = true;
            //显示删除模式的控件
            line.setVisibility(View.VISIBLE);
            delShowBtn.setVisibility(View.GONE);
            overBtn.setVisibility(View.VISIBLE);
            deleteAllBtn.setVisibility(View.VISIBLE);
            //刷新列表
            refreshTagList(historyList, historyTags, 1, false);
        }
    }
}
