/*
 * Composes and sends a message in one of three modes read from the intent's "type": 0 new, 1
 * reply, 2 forward. New mode asks the presenter for receivers of the school, and reply mode builds
 * the recipient from intent extras; both end in replyTarget. Receiver and cc choices come back
 * from EmailReceiverActivity as JSON in onActivityResult (codes 101 and 102). There they become
 * name labels and id lists, and the ids are handed back to the picker when it is opened again. On
 * send the fields are checked, then presenter.sendEmail gets mainType, the current user, the
 * title, the content and replyTarget's ids. Success closes the loading dialog, dispatches a log
 * event and finishes.
 */
package com.demo.module_yyt_public.email;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EmailReciverBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.adapter.VacateTypeAdapter;
import app.core.MainApplication;
import dialog.LoadingDialog;
import util.ColorUtils;

public class AddEmailActivity extends BaseActivity<EmailPresenter> implements EmailView
{
    public TextView titleText;
    public TextView rightText;
    public TextView receiverText;
    public TextView ccText;
    public EditText emailTitleInput;
    public EditText emailContentInput;
    public TextView typeText;
    public RelativeLayout receiverLayout;
    public RelativeLayout ccLayout;
    public RelativeLayout typeLayout;
    public TextView subjectLabel;
    public int type;//0新建邮件、1回复、2转发
    public List receivers;//收件人
    public List ccReceivers;//抄送人
    public ArrayList receiverIds;//接收人的id
    public ArrayList ccIds;//抄送人的id
    public int mainType = 1;//1是投诉，2是建议，3是其他，默认投诉
    public LoadingDialog loadingHelper;
    public Dialog typeDialog;
    /**
     * Taken from the intent; in reply mode it becomes replyTarget's user id.
     */
    public int sendId;
    /**
     * Supplies the recipient and student ids passed to sendEmail; while it is null, the send
     * button does nothing once the checks pass.
     */
    public EmailReciverBean.DataBean replyTarget;
    public EmailPresenter presenter;

    @Override
    public EmailPresenter initPresenter() {
        // Also kept in the field so other methods can call the presenter directly.
        return presenter = new EmailPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        loadingHelper.dismiss(null);
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onReceiversLoaded(EmailReciverBean bean) {
        List<EmailReciverBean.DataBean> items = bean.getData();
        // Only the first returned receiver is used; an empty list leaves replyTarget unset.
        if (!items.isEmpty()) {
            replyTarget = items.get(0);
        }
    }

    @Override
    public void onResultSaved(ResultBean result) {
        loadingHelper.dismiss(null);
        ConsoleLogUtils.logDebug("发送成功");
        // The success event goes out before finish() closes the screen.
        LogBroadcaster.INSTANCE.dispatchLog("event_common_email_send_success", "");
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_add_email;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        receiverText = (TextView) findViewById(R.id.text_tv);
        ccText = (TextView) findViewById(R.id.text_tv1);
        emailTitleInput = (EditText) findViewById(R.id.email_title);
        emailContentInput = (EditText) findViewById(R.id.email_content);
        typeText = (TextView) findViewById(R.id.select_type);
        receiverLayout = (RelativeLayout) findViewById(R.id.rl_1);
        ccLayout = (RelativeLayout) findViewById(R.id.rl_2);
        typeLayout = (RelativeLayout) findViewById(R.id.type_rl);
        subjectLabel = (TextView) findViewById(R.id.temp2);
        // A row used only in reply mode; it shows the name of the sender being replied to.
        View replyReceiverLayout = (RelativeLayout) findViewById(R.id.rl_reply_recv_person);//回复需要的收件人布局
        TextView replyNameText = (EditText) findViewById(R.id.tv_recv_person_name);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_btn1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_btn2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_type).setOnClickListener(this::onViewClicked);
        loadingHelper = new LoadingDialog(this);
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        String userName = getIntent().getStringExtra("userName");
        // -1 when the caller passes no student id.
        int sendStuId = getIntent().getIntExtra("sendStuId", -1);
        String content = getIntent().getStringExtra("content");
        mainType = getIntent().getIntExtra("mainType", 1);
        sendId = getIntent().getIntExtra("sendId", 0);
        // Three fixed types whose keys 1–3 are the values mainType can take. The dialog is built
        // once here and only shown or hidden later.
        List list = new ArrayList<VacateTypeBean.DataBean>();
        list.add(new VacateTypeBean.DataBean("投诉", 1));
        list.add(new VacateTypeBean.DataBean("建议", 2));
        list.add(new VacateTypeBean.DataBean("其他", 3));
        showTypeDialog(list);
        titleText.setVisibility(View.VISIBLE);
        if (type == 0) {//新建邮件
            typeLayout.setVisibility(View.VISIBLE);
            subjectLabel.setText("主题:");
            titleText.setText("新建邮件");
            int schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
            // The receivers loaded here fill replyTarget in onReceiversLoaded.
            presenter.loadReceivers(schoolId, 1);
        } else if (type == 1) {//回复
            titleText.setText("回复邮件");
            subjectLabel.setText("主题:");
            emailTitleInput.setText("回复:" + StringUtils.nullToEmpty(title));
            emailContentInput.setText(StringUtils.nullToEmpty(content));
            replyNameText.setText(userName);
            replyReceiverLayout.setVisibility(View.VISIBLE);
            receiverLayout.setVisibility(View.GONE);
            ccLayout.setVisibility(View.GONE);
            // In reply mode the recipient is assembled from the extras instead of being fetched.
            replyTarget = new EmailReciverBean.DataBean();
            replyTarget.setUserId(sendId);
            replyTarget.setLoginName(userName);
            replyTarget.setSendStuId(sendStuId);
        } else if (type == 2) {//转发
            subjectLabel.setText("转发:");
            titleText.setText("转发邮件");
            emailTitleInput.setText(StringUtils.nullToEmpty(title));
            emailContentInput.setText(StringUtils.nullToEmpty(content));
        }
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("发送");
        rightText.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
    }

    @Override
    public void onActivityResult(int requestCode, int rescode, Intent data) {
        super.onActivityResult(requestCode, rescode, data);
        // A picker that returns no intent leaves the current selections unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 101) {
            String dataString = data.getStringExtra("data");
            if (receivers != null && receiverIds != null) {
                receivers.clear();
                receiverIds.clear();
            }
            // Ids are rebuilt from scratch on every pick, so each pick replaces the earlier one
            // instead of adding to it.
            receiverIds = new ArrayList<>();
            Type listType = new TypeToken<List<EmailReciverBean.DataBean>>() {
            }.getType();
            Gson gson = new Gson();
            // Gson parses the JSON array into DataBean entries. A null or empty result clears the
            // label and leaves the id list empty.
            receivers = gson.fromJson(dataString, listType);
            if (receivers == null || receivers.size() == 0) {
                receiverText.setText("");
                return;
            }
            // Joins the names with commas and no spaces, so picks a, b, c show as "a,b,c", and
            // collects their user ids in the same order.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < receivers.size(); i++) {
                if (i != 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(((EmailReciverBean.DataBean) receivers.get(i)).getLoginName());
                receiverIds.add((Integer) ((EmailReciverBean.DataBean) receivers.get(i)).getUserId());
            }
            receiverText.setText(StringUtils.nullToEmpty(stringBuffer.toString()));


        } else if (requestCode == 102) {
            String dataString = data.getStringExtra("data");
            //从集合中获取，然后设置给抄送人
            if (ccIds != null && ccReceivers != null) {
                ccReceivers.clear();
                ccIds.clear();
            }
            ccIds = new ArrayList<>();
            Type listType = new TypeToken<List<EmailReciverBean.DataBean>>() {
            }.getType();
            Gson gson = new Gson();
            ccReceivers = gson.fromJson(dataString, listType);
            if (ccReceivers == null || ccReceivers.size() == 0) {
                ccText.setText("");
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < ccReceivers.size(); i++) {
                if (i != 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(((EmailReciverBean.DataBean) ccReceivers.get(i)).getLoginName());
                ccIds.add((Integer) ((EmailReciverBean.DataBean) ccReceivers.get(i)).getUserId());
            }
            ccText.setText(StringUtils.nullToEmpty(stringBuffer.toString()));
        }
    }

    /**
     * position is the index into list, and the chosen entry's key becomes mainType.
     */
    public final void onTypeItemClick(List list, AdapterView adapterView, View view, int position, long id) {
        // Picking the second row ("建议") shows its label and sets mainType to 2.
        typeText.setText(((VacateTypeBean.DataBean) list.get(position)).getdValue());
        mainType = ((VacateTypeBean.DataBean) list.get(position)).getKey();
        typeDialog.dismiss();
    }

    public final void showTypeDialog(List<VacateTypeBean.DataBean> arrayList) {
        typeDialog = new Dialog(this, R.style.LoadingDialogStyle);
        View view = View.inflate(this, R.layout.yyt_item_seletct_dialog,
                null);
        typeDialog.setCanceledOnTouchOutside(true);
        typeDialog.setContentView(view);
        ListView listView = (ListView) view.findViewById(R.id.lv_select);
        VacateTypeAdapter adapter = new VacateTypeAdapter(this, arrayList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            onTypeItemClick(arrayList, parent, view1, position, id);
        });
        Window window = typeDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full display width, pinned to the bottom, with wrap-content height.
        attributes.width = getWindowManager().getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {//左侧返回键
            finish();
        } else if (id == R.id.add_btn1) {//新建邮件的收件人
            Intent i = new Intent(this, EmailReceiverActivity.class);
            // The action ("code" for receivers, "code1" for cc) and the request code tell the two
            // picks apart. The id list may still be null before the first pick.
            i.setAction("code");
            i.putIntegerArrayListExtra("id", receiverIds);
            startActivityForResult(i, 101);
        } else if (id == R.id.add_btn2) {//新建邮件的抄送人
            Intent i = new Intent(this, EmailReceiverActivity.class);
            i.setAction("code1");
            i.putIntegerArrayListExtra("id", ccIds);
            startActivityForResult(i, 102);
        } else if (id == R.id.select_type) {//选择类型
            // The same button opens the type dialog or closes it.
            if (typeDialog.isShowing()) {
                typeDialog.dismiss();
            } else {
                typeDialog.show();
            }
        } else if (id == R.id.right_tv) {//发送
            // Only new messages need a type; the check compares the label with its default text.
            if (type == 0 && "请选择".equals(typeText.getText().toString())) {
                ConsoleLogUtils.logDebug("请选择类型");
                return;
            }
            // Checks run in order (type, title, content), and the first failure logs a prompt and
            // stops the send.
            if ("".equals(StringUtils.nullToEmpty(emailTitleInput.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入主题");
                return;
            }
            if ("".equals(StringUtils.nullToEmpty(emailContentInput.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入内容");
                return;
            }
            if (replyTarget != null) {
                // The loading dialog stays up until showMessage or onResultSaved closes it.
                loadingHelper.show("发送中...");
                presenter.sendEmail(mainType, MainApplication.Companion.requireInstance().getAppBean().getUser_id(),
                        replyTarget.getSendStuId(), emailTitleInput.getText().toString().trim(),
                        emailContentInput.getText().toString().trim(), replyTarget.getUserId(), replyTarget.getLoginName());
            }
        }
    }

    /**
     * Setup happens in initView, so nothing is left to do here.
     */
    @Override
    public void initData() {
    }
}
