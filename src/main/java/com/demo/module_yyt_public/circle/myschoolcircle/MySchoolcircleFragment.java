/*
 * Shows a paged list of circle posts in an XRecyclerView: each load sends type, class ids, school
 * id and page number to the presenter, and onCircleListLoaded replaces the rows on page 1 and
 * appends them on later pages. The shared position field records the row last acted on (menu, like
 * or comment). The update, delete and save callbacks reload that single circle, and onCircleLoaded
 * swaps the reply into that row. EventBus events, received between onCreateView and onDestroyView,
 * either drop the row at deletePosition or refresh the whole list. initData needs type from
 * onCreate, the presenter from initPrepare and recyclerView from onViewCreated already set.
 */
package com.demo.module_yyt_public.circle.myschoolcircle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.demo.module_yyt_public.web.WebActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

import app.circle.SchoolCirclePresenter;
import app.circle.SchoolCircleView;
import app.common.ServerUrls;
import app.core.MainApplication;
import popup.BottomPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子列表的fragment
 */
public class MySchoolcircleFragment extends BaseFragment<SchoolCirclePresenter> implements SchoolCircleView
{
    public XRecyclerView recyclerView;
    /**
     * Index of the row last acted on; the result callbacks and onCircleLoaded read it, so a new
     * action overwrites the target of any reply still pending.
     */
    public int position;
    public List circleList;
    public SchoolCircleAdapter adapter;
    public int type;
    public List classIdList;//班级ID
    public int schoolId;//学校ID
    /**
     * Picks the scroll target in onCircleListLoaded: the acted-on row when true, otherwise the
     * first row of the new page.
     */
    public boolean refreshing;//是否正在刷新
    /**
     * Index of the row whose detail page was last opened; a later "Del" event removes this row.
     */
    public int deletePosition;
    public BottomPopup popupWindow;
    /**
     * 1-based page number; a refresh resets it and load-more advances it.
     */
    public int page;
    public SchoolCirclePresenter presenter;

    /**
     * Stores type in the fragment arguments, which Android keeps across recreation; onCreate reads
     * it back.
     */
    public static final MySchoolcircleFragment newInstance(int type) {
        MySchoolcircleFragment f = new MySchoolcircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so events reach the fragment only while its
        // view exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.yyt_base_frg_list_layout, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        //给RecyclerView设置布局管理器
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and rereads school and class ids from the app
                // bean; load-more reuses the ids taken at the last refresh.
                page = 1;
                schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
                classIdList = MainApplication.Companion.requireInstance().getAppBean().getClassIdList();
                presenter.publishCircle(type, classIdList, schoolId, page);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, so showWarning can step it back
                // if that page fails.
                page++;
                refreshing = false;
                presenter.publishCircle(type, classIdList, schoolId, page);
            }
        });
        LoadingDialogUtils.showLoading(getActivity(),"加载中...");
        // refresh() makes XRecyclerView call onRefresh above, which performs the first load.
        recyclerView.refresh();
    }

    @Override
    public void initPrepare() {
        presenter = new SchoolCirclePresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView=view.findViewById(R.id.rect_view);
    }

    @Override
    public void showError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void showWarning(String msg) {
        // A failed list load (publishCircle) ends here: the spinners stop and a failed later page
        // is asked for again.
        LoadingDialogUtils.dismissLoading();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // Worked example: page 3 fails, page goes back to 2, and the next onLoadMore asks for 3
        // again; page 1 is never lowered to 0.
        if (page > 1) {
            page--;
        }
        ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(msg));
    }

    @Override
    public void onCircleListLoaded(MySchoolcircleBean bean)
    {
        LoadingDialogUtils.dismissLoading();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (circleList == null) {
            circleList = new ArrayList();
        }
        //判断当前是第几页，若是第一页就清空集合
        if (page == 1) {
            // Notifying right after clearing keeps the current adapter in step with the empty
            // list, even when the early return below skips creating a new adapter.
            circleList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // Size before appending, which is where the new page starts; with 10 rows already shown,
        // page 2's first item lands at index 10.
        int firstNewPosition = circleList.size();
        // Without data the method stops here. The spinners are already stopped, and on page 1 the
        // list stays empty.
        if (bean.getData() == null || bean.getData().getList() == null) {
            return;
        }
        circleList.addAll(bean.getData().getList());
        // A page shorter than 10 items counts as the last one; for example, 7 items turns
        // load-more off.
        if (bean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);
        }
        // A new adapter is built on every load, so the item listener below has to be attached
        // again each time.
        adapter = new SchoolCircleAdapter(getContext(), circleList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //滑动到当前条目，或新加载数据的起始位置
        if (refreshing) {
            recyclerView.scrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(firstNewPosition);
        }
        XRecyclerViewUtils.showLoadingIfEmpty(circleList, recyclerView);
        adapter.setOnItemActionListener(new SchoolCircleAdapter.OnItemActionListener() {
            @Override
            public void onPopMenuClick(int position1, View view) {
                position = position1;
                // The popup receives the circle id and creator of the tapped row.
                MySchoolcircleBean.DataBean.ListBean data = (MySchoolcircleBean.DataBean.ListBean) circleList.get(position);
                showDeletePopup(data.getCirclesId(), data.getCreatePepole());
            }

            @Override
            public void onItemClick(int position1)
            {
                // Stored so that a "Del" event posted after the detail page closes removes this
                // row.
                deletePosition = position1;
                String token = MainApplication.Companion.requireInstance().getAppBean().getToken();
                int userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
                int schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
                int circlesId = ((MySchoolcircleBean.DataBean.ListBean) circleList.get(position1)).getCirclesId();
                // The URL builder takes strings, so each id is turned into text by concatenating
                // it with an empty string.
                String userIdText = "" + userId;
                String schoolIdText = "" + schoolId;
                String circlesIdText = "" + circlesId;
                String url = ServerUrls.getExperienceUrl(token, userIdText, schoolIdText, circlesIdText);
                WebActivity.Companion.start(mContext, url, "详情", true, true, true);
            }

            @Override
            public void onShareClick() {
            }

            @Override
            public void onLikeClick(int position1) {
                position = position1;
                MySchoolcircleBean.DataBean.ListBean data = (MySchoolcircleBean.DataBean.ListBean) circleList.get(position1);
                // The row's own like record picks the call: a null record or status 1 calls
                // loadCircleDetail with just the circle id; any other status calls loadCircleList
                // with the record's id and creator.
                if (data.getMyAwesome() == null || data.getMyAwesome().getStatus() == 1) {
                    presenter.loadCircleDetail(data.getCirclesId());
                } else {
                    presenter.loadCircleList(data.getCirclesId(), data.getMyAwesome().getAwesomeId(), data.getMyAwesome().getCreatePeople());
                }
            }

            @Override
            public void onCommentClick(int position1, EditText editText) {
                //打开输入框
                position = position1;
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard: it opens if hidden and closes if shown.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // Each comment tap replaces the previous listener on that EditText.
                editText.setOnEditorActionListener((k, action, event) -> {
                    switch (action) {
                        case EditorInfo.IME_ACTION_DONE:
                            System.out.println("action done for number_content: " + k.getText());
                            break;
                        case EditorInfo.IME_ACTION_SEND:
                            // An empty box only logs a prompt; otherwise the text is sent trimmed,
                            // the box is hidden and the keyboard is toggled again.
                            if ("".equals(editText.getText().toString())) {
                                ConsoleLogUtils.logDebug("请输入内容");
                            } else {
                                // This uses the position the box was opened for, not the
                                // fragment's shared position at the time of sending.
                                presenter.sendText(editText.getText().toString().trim(), ((MySchoolcircleBean.DataBean.ListBean) circleList.get(position1)).getCirclesId());
                                editText.setVisibility(View.GONE);
                                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            break;
                        case EditorInfo.IME_NULL:
                            System.out.println("Done_content: " + k.getText());
                            break;
                    }
                    // Returning false does not consume the action, so the editor's default
                    // handling still runs.
                    return false;
                });
            }
        });
    }

    @Override
    public void onRefreshError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onLoadError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onUpdateResult(ResultBean result) {
        // Reloads only the row at position, so it depends on a like or comment action having set
        // position first.
        int circlesId = ((MySchoolcircleBean.DataBean.ListBean) circleList.get(position)).getCirclesId();
        presenter.loadCircleSummary(circlesId);
    }

    @Override
    public void onDeleteResult(ResultBean result) {
        //刷新当前条目
        DialogUtils.dismiss(getActivity());
        // Closes the dialog before reloading the affected row.
        int circlesId = ((MySchoolcircleBean.DataBean.ListBean) circleList.get(position)).getCirclesId();
        presenter.loadCircleSummary(circlesId);
    }

    @Override
    public void onSaveResult(ResultBean result) {
        //刷新当前条目
        int circlesId = ((MySchoolcircleBean.DataBean.ListBean) circleList.get(position)).getCirclesId();
        presenter.loadCircleSummary(circlesId);
    }

    @Override
    public void onCircleLoaded(MySchoolcircleBean bean) {
        //刷新当前条目
        circleList.set(position, bean.getData().getList().get(0));
        adapter.setItems(circleList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(ResultBean bean) {
        ConsoleLogUtils.logDebug(bean.getMsg());
        // Removes the row at position, which onPopMenuClick set before the delete request was
        // made.
        circleList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast2(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void showFailure2(String msg) {
        ConsoleLogUtils.logDebug(msg);
        DialogUtils.dismiss(getActivity());
    }


    /**
     * POSTING runs the handler on whatever thread posts the event; because it touches views,
     * events need to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void statusEventBus(EventStatusBean event) {
        // "Del" drops one row without reloading; "Add" and "update" both reload everything from
        // page 1.
        if ("Del".equals(event.getType())) {
            circleList.remove(deletePosition);
            adapter.notifyDataSetChanged();
        } else if ("Add".equals(event.getType())) {
            recyclerView.refresh();
        } else if ("update".equals(event.getType())) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was created through newInstance.
        type = getArguments().getInt("type");
    }


    /**
     * Reuses the image-picker popup layout: the camera row is relabelled as delete, the gallery
     * row is hidden, and cancel only closes the popup.
     */
    private void showDeletePopup(int circleId, int createPeople) {
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.yyt_pop_select_img, null);
        TextView takePhoto = view.findViewById(R.id.pop_select_head_img_camera);
        TextView chosePhoto = view.findViewById(R.id.pop_select_head_img_gallery);
        TextView cancel = view.findViewById(R.id.pop_select_head_img_cancel);
        takePhoto.setText("删除");
        chosePhoto.setVisibility(View.GONE);
        popupWindow = new BottomPopup(view);
        // Anchored to the view with id ll, so the hosting activity's layout needs to contain it.
        popupWindow.show(getActivity().findViewById(R.id.ll),false);
        popupWindow.setOutsideTouchable(true);
        takePhoto.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // Passes the circle id and creator to loadCircleComments and then closes the
                // popup.
                presenter.loadCircleComments(circleId, createPeople);
                popupWindow.dismiss();
            }
        });
        chosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
