/*
 * Composes a school notice: a title, then either text or a link, the recipients, and an optional
 * vote, all sent through AddNoticePresenter. The type from newInstance is read in onCreate and
 * views are bound in onViewCreated. initData relies on those views; it registers on EventBus and
 * switches to the link layout for type 2. The add buttons open AddVoteMsgActivity and
 * SelectObjActivity, whose results fill the vote fields and selectedClasses and votStatus. Sending
 * starts only when an EventStatusBean of type "start" arrives on the bus, and the presenter
 * answers in onSendResult.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;

import java.util.ArrayList;

import dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddNoticeFragment extends BaseFragmentNew<AddNoticePresenter> implements NoticeAddView {

    public EditText titleEdit;
    public EditText contentEdit;
    public LinearLayout urlLayout;
    public EditText urlEdit;

    public TextView selectObjTv;
    public TextView voteSelectTv;
    public ImageView addVoteBtn;
    public ImageView addObjBtn;
    public RelativeLayout voteLayout;



    public int msgType;//1 文本通知 2 链接通知

    public LoadingDialog loadingDialog;
    public int schoolId;

    /**
     * Option texts from the vote screen; null until a vote is set up, and its size alone decides
     * whether the notice carries a vote.
     */
    public ArrayList voteList;
    public String voteTitle;
    public int voteType;
    public String voteTime;

    public AddNoticePresenter presenter;

    /**
     * 选择类型
     */
    public int votStatus = 4;

    /**
     * Ids returned by SelectObjActivity: class ids, or in department mode department ids together
     * with their parents' ids. They are passed back when the picker is reopened; null until a
     * selection is returned.
     */
    public ArrayList<Integer> selectedClasses;//已选中的班级

    /**
     * The type is stored as the "type" argument, and onCreate reads the arguments with no null
     * check, so build the fragment here; 1 gives a text notice and 2 a link notice.
     */
    public static final AddNoticeFragment newInstance(int type) {
        AddNoticeFragment fragment = new AddNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The add icon and the label that replaces it after a choice open the same screen, so a choice
     * can be edited. Request 200 is the vote and 100 the recipients; the current mode and ids go
     * along so the picker can restore them.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.add_btn1 || id == R.id.is_select1) {
            Intent intent = new Intent(getContext(), AddVoteMsgActivity.class);
            startActivityForResult(intent, 200);
        } else if (id == R.id.add_btn2 || id == R.id.is_select) {
            Intent intent = new Intent(getContext(), SelectObjActivity.class);
            intent.putExtra("votStatus", votStatus);
            intent.putExtra("classList",selectedClasses);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_frg_add_msg_notification;
    }

    @Override
    public void initData() {
        showContent();
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(getContext());
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        // Only type 2 changes the layout: the text field gives way to the link row, and the vote
        // row is hidden.
        if (msgType == 2) {
            //通知链接
            contentEdit.setVisibility(View.GONE);
            urlLayout.setVisibility(View.VISIBLE);
            voteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPrepare() {
        presenter = new AddNoticePresenter(this);
    }

    @Override
    public void onSendResult(ResultBean resultBean) {
        loadingDialog.dismiss(null);
        // A notice the school refuses keeps the form open and shows why.
        if (resultBean.getStatus() != 200) {
            ConsoleLogUtils.show(resultBean.getMsg());
            return;
        }
        ConsoleLogUtils.logDebug("发送成功");
        // Two separate events, "update" then "isRefresh", go to other subscribers before the host
        // activity is finished.
        EventStatusBean bean = new EventStatusBean();
        bean.setType("update");
        EventBus.getDefault().post(bean);
        bean = new EventStatusBean();
        bean.setType("isRefresh");
        EventBus.getDefault().post(bean);
        LogBroadcaster.INSTANCE.dispatchLog("event_teacher_message_create_success", "");
        getActivity().finish();
    }

    /**
     * A send that failed, the server's error as well as no network or a timeout, closes the
     * loading dialog and shows why, so the notice can be sent again.
     */
    @Override
    public void showFailure(String error) {
        loadingDialog.dismiss(null);
        ConsoleLogUtils.show(error);
    }

    @Override
    public void showNoNetwork() {
        showFailure("网络连接失败，请检查网络");
    }

    @Override
    public void showTimeOut() {
        showFailure("网络连接超时，请稍后重试");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode: SelectObjActivity returns 100 and the vote
        // screen is matched on 200. Any other code, such as the cancel code when the picker is
        // closed with its back arrow, leaves the stored choice as it was.
        switch (resultCode) {
            case 100:
                //选择班级
                if (data != null){
                    // Ids and mode come wrapped in a Bundle under "classList"; a missing mode
                    // falls back to 4, department mode.
                    Bundle bundle = data.getBundleExtra("classList");
                    selectedClasses = bundle.getIntegerArrayList("classList");
                    votStatus = bundle.getInt("votStatus", 4);
                    // An empty selection brings back the add icon; otherwise the label takes its
                    // place.
                    if (selectedClasses == null||selectedClasses.size() == 0){
                        selectObjTv.setVisibility(View.GONE);
                        addObjBtn.setVisibility(View.VISIBLE);
                    } else {
                        selectObjTv.setVisibility(View.VISIBLE);
                        addObjBtn.setVisibility(View.GONE);
                    }

                }
                break;
            case 200:
                if (data != null) {
                    // Vote data arrives in a Bundle under "bundle"; voteType falls back to 1 when
                    // absent.
                    Bundle bundle = data.getBundleExtra("bundle");
                    voteList = bundle.getStringArrayList("voteList");
                    voteTitle = bundle.getString("voteTitle");
                    voteTime = bundle.getString("voteTime");
                    voteType = bundle.getInt("voteType", 1);

                    if (voteList==null||voteList.size() == 0){
                        voteSelectTv.setVisibility(View.GONE);
                        addVoteBtn.setVisibility(View.VISIBLE);
                    } else {
                        voteSelectTv.setVisibility(View.VISIBLE);
                        addVoteBtn.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view exists, so initData and statusEventBus can rely on it.
        msgType = getArguments().getInt("type");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so the bus stops delivering "start" events to
        // this fragment once its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleEdit = (EditText) view.findViewById(R.id.msg_title);
        contentEdit = (EditText) view.findViewById(R.id.msg_content);
        urlEdit = (EditText) view.findViewById(R.id.url_tv);
        urlLayout = (LinearLayout) view.findViewById(R.id.url_ll);
        selectObjTv = (TextView) view.findViewById(R.id.is_select);
        voteSelectTv = (TextView) view.findViewById(R.id.is_select1);
        addVoteBtn = (ImageView) view.findViewById(R.id.add_btn1);
        addObjBtn = (ImageView) view.findViewById(R.id.add_btn2);
        voteLayout = (RelativeLayout) view.findViewById(R.id.vote_rl);
        view.findViewById(R.id.add_btn1).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.add_btn2).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.is_select).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.is_select1).setOnClickListener(this::onViewClicked);
    }

    /**
     * Runs on the main thread because it reads the edit fields and shows the dialog; events of any
     * other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean bean) {
        if ("start".equals(bean.getType())) {
            //发送通知
            String title = StringUtils.nullToEmpty(titleEdit.getText().toString().trim());
            // Checks run in order title, body, recipients, and stop at the first gap with a
            // message, so nothing is sent until all pass.
            if ("".equals(title)) {
                ConsoleLogUtils.show("请输入通知标题");
                return;
            }
            // Type 1 requires the text body; any other type requires the link.
            if (msgType == 1) {
                String content = StringUtils.nullToEmpty(contentEdit.getText().toString().trim());
                if ("".equals(content)) {
                    ConsoleLogUtils.show("请输入通知内容");
                    return;
                }
            } else {
                String url = StringUtils.nullToEmpty(urlEdit.getText().toString().trim());
                if ("".equals(url)) {
                    ConsoleLogUtils.show("请输入通知链接");
                    return;
                }
            }
            if (selectedClasses == null || selectedClasses.size() == 0) {
                ConsoleLogUtils.show("请选择发布对象");
                return;
            }
            Log.e("DEV","选择的班级---"+selectedClasses.toString());
            String noticeTitle = titleEdit.getText().toString().trim();
            // One field carries either the text or the link, and msgType is sent alongside to tell
            // which.
            String msg = msgType == 1 ? contentEdit.getText().toString().trim() : urlEdit.getText().toString().trim();

            //是否发布投票
            int isVoting = voteList == null || voteList.size() == 0 ? 0 : 1;
            // Without a vote, title and time fall back to fixed text and the list to an empty one,
            // so none of them is sent as null.
            String sendVoteTitle = voteTitle == null ? "测试" : voteTitle;
            String sendVoteTime = voteTime == null ? "测试" : voteTime;
            ArrayList sendVoteList = voteList == null ? new ArrayList() : voteList;

            // Integer.valueOf makes this remove(Object), dropping the value 8888 rather than the
            // element at index 8888. 8888 is the id of the "全部" root in SelectObjActivity and
            // enters as the parent of each top-level department: checking top-level department 5
            // returns {5, 8888}, sent as [5]. The field itself changes, so the id is gone on
            // reopening too.
            selectedClasses.remove(Integer.valueOf(8888));

            presenter.sendNotice(noticeTitle, msg, selectedClasses, msgType, isVoting, sendVoteTitle, voteType, sendVoteList, votStatus,
                    sendVoteTime, schoolId);
            // The dialog is dismissed in onSendResult, or in showFailure when the send fails.
            loadingDialog.show("发送中");
        }
    }

}
