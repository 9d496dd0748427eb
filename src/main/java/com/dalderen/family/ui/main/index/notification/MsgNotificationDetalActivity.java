/*
 * Shows one notification in detail and, when it is a vote, lists its options with a progress bar
 * for each and lets the user vote. initView wires the views, reads the "id" extra and the current
 * user id, asks the presenter for the detail, and posts an "update" event. The presenter answers
 * through showDetail. showDetail fills the header and, for votes, stores messageData, message,
 * selectList, selectUserList and voteNum, then sets VoteAdapter, which reads those same fields. A
 * single-choice vote submits as soon as an option is tapped. A multi-choice vote toggles flags on
 * the options, and the submit button then gathers them. showResult closes the screen once the
 * presenter reports success.
 */
package com.dalderen.family.ui.main.index.notification;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.MsgNotificationDetailBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.core.MainApplication;
import app.support.ImageLoader;
import notice.NotificationDetailPresenter;
import notice.NotificationDetailView;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import eventbus.EventBusHelper;

public class MsgNotificationDetalActivity extends BaseActivityNew<NotificationDetailPresenter> implements NotificationDetailView {
    TextView titleTv;
    ImageView userImg;
    TextView userName;
    TextView itemTime;
    TextView itemContent;
    TextView voteTitle;
    RecyclerView voteList;
    TextView submitBtn;
    TextView voteJoinTv;
    TextView fromName;
    LinearLayout voteLayout;
    /**
     * Kept so that initView can call it. initPresenter must therefore run before initView.
     */
    private NotificationDetailPresenter presenter;
    /**
     * The vote options. This field is assigned only when showDetail handles a vote message (isvote
     * 1) and stays null otherwise.
     */
    private List selectList;
    private int messageId;
    private int userId;
    private MsgNotificationDetailBean.DataBean messageData;
    private MsgNotificationDetailBean.DataBean.FunNmessageBean message;
    /**
     * Selection records compared by selectid against option ids in bindVote. A non-empty list
     * leads bindVote to treat the vote as already joined.
     */
    private List selectUserList;
    /**
     * Used as the maximum of every option's progress bar. For example, voteNum 10 with an option
     * selectnum of 3 draws that bar at 3/10.
     */
    private int voteNum;

    /**
     * Chosen option ids as strings. The list is rebuilt from scratch on each submission, so
     * earlier picks never carry over.
     */
    private ArrayList selectedIds = new ArrayList();


    @Override
    public NotificationDetailPresenter initPresenter() {
        presenter = new NotificationDetailPresenter(this);
        return presenter;
    }

    @Override
    public void showDetail(MsgNotificationDetailBean result) {
        // The data, its auser and its funNmessage are used with no null checks, so the response
        // must contain all three.
        messageData = result.getData();
        MsgNotificationDetailBean.DataBean.AuserBean auser = messageData.getAuser();
        message = messageData.getFunNmessage();
        selectUserList = messageData.getFunNmessageSelectUser();
        userName.setText(StringUtils.nullToEmpty(auser.getLoginName()));
        ImageLoader.loadWithDefaultHead(this, auser.getHeadPic(), userImg);
        itemContent.setText(StringUtils.nullToEmpty(message.getContent()));
        itemTime.setText(StringUtils.nullToEmpty(message.getCreatetime()));
        voteNum = message.getVotenum();
        fromName.setText(Html.fromHtml("<font size=12 color='#47D9D8'>" + StringUtils.nullToEmpty(messageData.getAuser().getLoginName()) + "</font><font size=12 color='#333333'>创建" + "</font>", Html.FROM_HTML_MODE_LEGACY));

        //是投票活动
        if (message.getIsvote() == 1) {
            voteLayout.setVisibility(View.VISIBLE);
            voteTitle.setText(StringUtils.nullToEmpty(message.getVotetitle()));
            selectList = messageData.getFunNmessageSelect();
            // The adapter is set only after selectList and voteNum are assigned, because binding
            // reads them.
            voteList.setAdapter(new VoteAdapter());
            //过期状态
            if (result.getData().isGuoQi()) {
                voteJoinTv.setText("已结束");
                return;
            }
            if (auser.getUserId() == MainApplication.Companion.requireInstance().getAppBean().getUser_id()) {
                //发布人自己则不显示投票按钮
                submitBtn.setVisibility(View.GONE);
                return;
            }
            //单选时点选项直接投票，不显示提交按钮
            if (message.getVotetype() == 1) {
                submitBtn.setVisibility(View.GONE);
                return;
            }
            submitBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showResult(ResultBean data) {
        // Runs after a vote is submitted successfully; the screen simply closes and nothing here
        // refreshes the option counts.
        ConsoleLogUtils.logDebug("投票成功");
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_msg_notification_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        userImg = findViewById(R.id.user_img);
        userName = findViewById(R.id.user_name);
        itemTime = findViewById(R.id.item_time);
        itemContent = findViewById(R.id.item_content);
        voteTitle = findViewById(R.id.vote_title);
        voteList = findViewById(R.id.vote_list);
        submitBtn = findViewById(R.id.submit_btn);
        voteJoinTv = findViewById(R.id.vote_join_tv);
        fromName = findViewById(R.id.from_name);
        voteLayout = findViewById(R.id.vote_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("通知详情");
        voteList.setLayoutManager(new LinearLayoutManager(this));
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        // With no "id" extra the message id defaults to 0, and that value is still sent to the
        // presenter.
        messageId = getIntent().getIntExtra("id", 0);
        presenter.loadNotificationDetail(userId, messageId);
        // The "update" event is posted as soon as the screen opens, before the detail arrives.
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("update");
        EventBusHelper.getDefault().post(eventStatusBean);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A system back posts an EventStatusBean with no type. The toolbar back button posts
        // "update_index_family" instead, so the two exits send different events.
        EventBusHelper.getDefault().post(new EventStatusBean());
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_img) {
            EventStatusBean status = new EventStatusBean();
            status.setType("update_index_family");
            EventBusHelper.getDefault().post(status);
            finish();
        } else if (v.getId() == R.id.submit_btn) {
            // Collects ids in option order from the isClick flags set by multi-choice taps. For
            // example, options 5, 7 and 9 with 5 and 9 toggled on give ["5","9"]. If nothing is
            // toggled, an empty list is still sent.
            selectedIds = new ArrayList();
            for (int i = 0; i < selectList.size(); i++) {
                if (((MsgNotificationDetailBean.DataBean.FunNmessageSelectBean) selectList.get(i)).isClick()) {
                    selectedIds.add(Integer.toString(((MsgNotificationDetailBean.DataBean.FunNmessageSelectBean) selectList.get(i)).getId()));
                }

            }
            presenter.loadNotifications(userId, messageId, selectedIds);
        }
    }

    /**
     * An inner class that reads the activity's fields directly, so it only works after showDetail
     * has filled them.
     */
    public class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.VoteViewHolder> {

        @Override
        public VoteAdapter.VoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MsgNotificationDetalActivity.this).inflate(R.layout.yyt_fami_item_vote, null, false);
            VoteViewHolder holder = new VoteAdapter.VoteViewHolder(view);
            return holder;
        }

        public void bindVote(VoteViewHolder voteViewHolder, int position) {
            MsgNotificationDetailBean.DataBean.FunNmessageSelectBean selectBean = (MsgNotificationDetailBean.DataBean.FunNmessageSelectBean) selectList.get(position);
            if (selectBean == null) {
                return;
            }
            voteViewHolder.voteTv.setText(StringUtils.nullToEmpty(selectBean.getVotecontent()));
            int mSelectnum = selectBean.getSelectnum();
            // The bar first shows the server's count for this option. A multi-choice tap later
            // overwrites it with 100 or 0 as a selection marker.
            voteViewHolder.voteBar.setMax(voteNum);
            voteViewHolder.voteBar.setProgress(mSelectnum);
            if ((selectUserList != null && selectUserList.size() != 0) || messageData.isGuoQi()) {//已参与投票或已结束
                if (selectUserList != null) {
                    for (int i = 0; i < selectUserList.size(); i++) {
                        // The bar is made visible only for options matching a record's selectid.
                        // For example, one record with selectid 7 reveals only option 7's bar; the
                        // other bars keep their layout default.
                        if (((MsgNotificationDetailBean.DataBean.FunNmessageSelectUserBean) selectUserList.get(i)).getSelectid() == selectBean.getId()) {
                            voteViewHolder.voteBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                //已参与或已结束则不显示投票按钮
                submitBtn.setVisibility(View.GONE);
            } else {
                // A tap handler is attached only when the user has not voted, the vote has not
                // ended and the user is not the sender.
                if (messageData.getAuser().getUserId() != MainApplication.Companion.requireInstance().getAppBean().getUser_id()) {
                    //发布人自己不能投票
                    voteViewHolder.voteLayout.setOnClickListener(v -> {


                        //单选
                        if (message.getVotetype() == 1) {
                            // A single-choice tap submits at once with just this option's id,
                            // bypassing the submit button.
                            selectedIds = new ArrayList();
                            selectedIds.add(Integer.toString(selectBean.getId()));
                            //访问网络
                            presenter.loadNotifications(userId, messageId, selectedIds);
                        } else {//多选
                            // The flag is kept on the option bean itself, so it survives a rebind
                            // even though the bar's progress resets to selectnum.
                            if (selectBean.isClick()) {
                                selectBean.setClick(false);
                            } else {
                                selectBean.setClick(true);
                            }
                            if (selectBean.isClick()) {
                                // Against a maximum of voteNum, 100 draws a full bar whenever
                                // voteNum is at most 100.
                                voteViewHolder.voteBar.setProgress(100);
                            } else {
                                voteViewHolder.voteBar.setProgress(0);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return selectList.size();
        }

        @Override
        public void onBindViewHolder(VoteAdapter.VoteViewHolder holder, int position) {
            bindVote(holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so a holder is never
            // reused for a different option's listener or visibility.
            return position;
        }

        public class VoteViewHolder extends RecyclerView.ViewHolder {
            TextView voteTv;
            ZzHorizontalProgressBar voteBar;
            LinearLayout voteLayout;

            public VoteViewHolder(View itemView) {
                super(itemView);
                voteTv = itemView.findViewById(R.id.vote_tv);
                voteBar = itemView.findViewById(R.id.vote_bar);
                voteLayout = itemView.findViewById(R.id.ll);
            }
        }
    }
}
