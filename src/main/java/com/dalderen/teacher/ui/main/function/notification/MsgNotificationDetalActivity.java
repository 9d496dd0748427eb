/*
 * Shows one notification and, when it carries a vote, its options with count bars. initView
 * resolves the message id and asks MessageDetailPresenter for the detail. showDetail fills the
 * header, posts an update event and decides whether the vote block, its status text and the submit
 * button appear. Votes go out through presenter.sendMessage, either from a single-choice tap in
 * VoteAdapter or from submitVote, and showResult reloads the detail after a success. finish
 * broadcasts a back event before closing.
 */
package com.dalderen.teacher.ui.main.function.notification;

import android.net.Uri;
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

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MsgNotificationDetailBean;

import app.core.MainApplication;
import app.notify.MessageDetailPresenter;
import app.notify.MsgDetailView;
import app.support.ImageLoader;
import eventbus.EventBusHelper;
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * One notification the teacher sent or received, with its vote if it has one (Router
 * /notification/MsgNotificationDetalActivity). The id comes as the int extra "id", or as the id
 * query of a zxjy://message link (MainActivity hands the link's parts over as ZXJY_* extras,
 * MenuNavigator the whole link as ZXJY_ALL). A single-choice vote is cast by tapping an option; a
 * multi-choice vote collects the toggled options and casts them with the button.
 */
public class MsgNotificationDetalActivity extends BaseActivityNew<MessageDetailPresenter> implements MsgDetailView {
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
    private MessageDetailPresenter presenter;
    /**
     * Resolved once in initView; 0 when no id was found, and then passed as is to the load and
     * vote calls.
     */
    private int messageId;
    /**
     * The signed-in teacher: compared with the sender's id to stop voting on one's own
     * notification, and sent with each vote.
     */
    private int userId;
    private MsgNotificationDetailBean.DataBean messageData;
    private MsgNotificationDetailBean.DataBean.FunNmessageBean message;
    /**
     * Starts empty so the adapter counts zero rows; replaced only when a loaded detail has a
     * non-null option list.
     */
    private List<MsgNotificationDetailBean.DataBean.FunNmessageSelectBean> selectList = new ArrayList<>();
    /**
     * The detail's voter records; null or empty counts as not voted yet, both in showDetail and in
     * the adapter.
     */
    private List<MsgNotificationDetailBean.DataBean.FunNmessageSelectUserBean> selectUserList;
    /** Ids of the chosen options, as strings, sent with the vote. */
    private final ArrayList<String> selectedIds = new ArrayList<>();

    @Override
    public MessageDetailPresenter initPresenter() {
        presenter = new MessageDetailPresenter(this);
        return presenter;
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
        findViewById(R.id.left_img).setOnClickListener(v -> finish());
        submitBtn.setOnClickListener(v -> submitVote());
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("通知详情");
        voteList.setLayoutManager(new LinearLayoutManager(this));
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        messageId = messageId();
        presenter.loadNotificationDetail(messageId);
    }

    /** The "id" extra, else the id query of the zxjy://message link; 0 if neither holds one. */
    private int messageId() {
        // 0 also means absent, so an explicit id of 0 falls through to the link paths.
        int id = getIntent().getIntExtra("id", 0);
        if (id != 0) return id;
        String query = getIntent().getStringExtra("ZXJY_QUERY");
        String link = getIntent().getStringExtra("ZXJY_ALL");
        // Order of precedence: the query extra, then the whole link, then the intent's own data
        // URI.
        Uri uri = query != null ? Uri.parse("zxjy://message?" + query)
                : link != null ? Uri.parse(link) : getIntent().getData();
        String value = uri == null ? null : uri.getQueryParameter("id");
        try {
            // Spaces around the number are trimmed, e.g. " 42 " gives 42; "abc" or a number beyond
            // int range throws and gives 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void showDetail(MsgNotificationDetailBean result) {
        // The answer must carry data with its sender and message, because the header reads them
        // before any vote check.
        messageData = result.getData();
        MsgNotificationDetailBean.DataBean.AuserBean auser = messageData.getAuser();
        message = messageData.getFunNmessage();
        selectUserList = messageData.getFunNmessageSelectUser();
        userName.setText(StringUtils.nullToEmpty(auser.getLoginName()));
        ImageLoader.loadWithDefaultHead(this, auser.getHeadPic(), userImg);
        itemContent.setText(StringUtils.nullToEmpty(message.getTitle()) + "\n" + StringUtils.nullToEmpty(message.getContent()));
        itemTime.setText(StringUtils.nullToEmpty(message.getCreatetime()));
        // Html colours the sender name and the trailing label separately within one TextView;
        // FROM_HTML_MODE_LEGACY needs API 24 or later.
        fromName.setText(Html.fromHtml("<font color='#47D9D8'>" + StringUtils.nullToEmpty(auser.getLoginName()) + "</font><font color='#333333'>创建</font>", Html.FROM_HTML_MODE_LEGACY));
        // The detail tells the list page that the notification is read now.
        EventStatusBean status = new EventStatusBean();
        status.setType("update");
        EventBusHelper.getDefault().post(status);
        // Any value other than 1, e.g. 0, hides the vote block and ends here, so no adapter is
        // set.
        if (message.getIsvote() != 1) {
            voteLayout.setVisibility(View.GONE);
            return;
        }
        voteLayout.setVisibility(View.VISIBLE);
        voteTitle.setText(StringUtils.nullToEmpty(message.getVotetitle()));
        if (messageData.getFunNmessageSelect() != null) selectList = messageData.getFunNmessageSelect();
        // A fresh adapter on each load, so a reload after voting redraws every option with its new
        // count.
        voteList.setAdapter(new VoteAdapter());
        boolean voted = selectUserList != null && !selectUserList.isEmpty();
        // An ended vote takes precedence over voted; when neither holds, the text stays as the
        // layout sets it.
        if (messageData.isGuoQi()) {
            voteJoinTv.setText("已结束");
        } else if (voted) {
            voteJoinTv.setText("已投票");
        }
        // The sender, a voter who has voted, an ended vote and a single-choice vote have no button.
        boolean canVote = !voted && !messageData.isGuoQi() && auser.getUserId() != userId;
        // Votetype 1 is cast by tapping an option, so only other types get the button; e.g.
        // votetype 2, not voted, open and not the sender shows it.
        submitBtn.setVisibility(canVote && message.getVotetype() != 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        // The message centre's inbox and the workbench's count reload when the details close.
        LogBroadcaster.INSTANCE.dispatchLog("event_teacher_message_detail_back", "");
        // Every close through finish, the back icon included, sends the event before the activity
        // ends.
        super.finish();
    }

    @Override
    public void showResult(ResultBean data) {
        // 200 is success; reloading redraws the counts and the voted state from the new detail.
        if (data.getStatus() == 200) {
            ToastUtil.showToast("投票成功");
            presenter.loadNotificationDetail(messageId);
        } else {
            // Options toggled in a multi-choice vote stay marked, so pressing the button again
            // rebuilds the same selection.
            selectedIds.clear();
            ToastUtil.showToast(StringUtils.nullToEmpty(data.getMsg()));
        }
    }

    private void submitVote() {
        // Rebuilt from the isClick flags every time, so ids left by an earlier tap or a failed
        // send never carry over; e.g. options 3 and 7 toggled send "3" and "7".
        selectedIds.clear();
        for (MsgNotificationDetailBean.DataBean.FunNmessageSelectBean selectBean : selectList) {
            if (selectBean.isClick()) selectedIds.add(Integer.toString(selectBean.getId()));
        }
        if (selectedIds.isEmpty()) {
            ToastUtil.showToast("请选择投票选项");
            return;
        }
        presenter.sendMessage(userId, messageId, selectedIds);
    }

    /**
     * Binds selectList rows and reads messageData, message and selectUserList from the activity,
     * so it is only created in showDetail after those are set.
     */
    class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.VoteViewHolder> {

        @Override
        public VoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VoteViewHolder(LayoutInflater.from(MsgNotificationDetalActivity.this).inflate(R.layout.yyt_fami_item_vote, parent, false));
        }

        @Override
        public void onBindViewHolder(VoteViewHolder holder, int position) {
            MsgNotificationDetailBean.DataBean.FunNmessageSelectBean selectBean = selectList.get(position);
            holder.voteTv.setText(selectBean.getVotecontent() + "  " + selectBean.getSelectnum() + "票");
            // The bar shows the option's share of all votes, e.g. 3 of 12 fills a quarter.
            holder.voteBar.setMax(Math.max(1, message.getVotenum()));
            // With a total of 0 the maximum stays 1, so an option with 0 votes shows an empty bar
            // rather than a bar with a zero range.
            holder.voteBar.setProgress(selectBean.getSelectnum());
            boolean voted = selectUserList != null && !selectUserList.isEmpty();
            if (voted || messageData.isGuoQi() || messageData.getAuser().getUserId() == userId) {
                // Holders are reused, so the listener is cleared to stop a row bound earlier as
                // tappable from keeping its old action.
                holder.voteLayout.setOnClickListener(null);
                return;
            }
            holder.voteLayout.setOnClickListener(v -> {
                if (message.getVotetype() == 1) {
                    // A single choice is cast at once with just this option.
                    selectedIds.clear();
                    selectedIds.add(Integer.toString(selectBean.getId()));
                    presenter.sendMessage(userId, messageId, selectedIds);
                } else {
                    // Multi-choice taps only flip the option's flag and the row's selected look;
                    // nothing is sent until submitVote.
                    selectBean.setClick(!selectBean.isClick());
                    holder.voteLayout.setSelected(selectBean.isClick());
                }
            });
        }

        @Override
        public int getItemCount() {
            return selectList.size();
        }

        class VoteViewHolder extends RecyclerView.ViewHolder {
            TextView voteTv;
            ZzHorizontalProgressBar voteBar;
            LinearLayout voteLayout;

            VoteViewHolder(View itemView) {
                super(itemView);
                voteTv = itemView.findViewById(R.id.vote_tv);
                voteBar = itemView.findViewById(R.id.vote_bar);
                voteLayout = itemView.findViewById(R.id.ll);
            }
        }
    }
}
