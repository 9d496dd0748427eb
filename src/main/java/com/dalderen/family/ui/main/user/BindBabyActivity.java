/*
 * Binds a child to a parent account using the child's 18-character ID number and a school, in
 * three modes chosen by intent extras. When a full 18 characters are typed, a school lookup
 * starts. showBabySchool then takes the only school, preselects the first of several and builds a
 * picker, or shows a warning when there are none. On submit, register mode with a code calls
 * requestBind, register mode without a code calls requestUpdate with an MD5-hashed password, and
 * the remaining mode calls requestLogin with the ID. showLogin stores the token and loads user
 * info, and showUserInfo saves the session and opens the main screen. schoolId is shared state
 * that the lookup result, the picker, the text watcher and the submit check all read or write.
 */
package com.dalderen.family.ui.main.user;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.core.MainApplication;
import app.family.net.NetworkClient;
import app.task.Router;

import com.dalderen.family.R;
import com.dalderen.family.bean.BabySchoolBean;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.family.ui.main.index.approval.submitapproval.VacateTypeAdapter;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.qltbus.bean.LoginBean;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.Md5Utils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore;

import family.FamilyPresenter;
import family.FamilyView;

import java.util.ArrayList;
import java.util.List;

import events.EventBusHelper;

public class BindBabyActivity extends BaseActivity<FamilyPresenter> implements FamilyView {


    public TextView titleTv;
    public EditText babyNum;
    public TextView schoolTv;
    public TextView waringTv;
    public ImageView selectImgBtn;
    public FamilyPresenter presenter;
    public String phone;
    public String code;
    /**
     * A value of -1 makes the back button open the main activity instead of just closing this
     * screen. Without the extra it reads as 0.
     */
    public int type;
    public boolean isRegister;//是否是注册
    public String loginName;//账号
    public String password;//密码
    public int schoolId;//学校id
    /**
     * Built only in showBabySchool when more than one school is returned, which is also the only
     * path here that makes the select button visible.
     */
    public Dialog schoolDialog;//学校选择弹窗
    /**
     * Reused across lookups: it is cleared and refilled rather than replaced, and it holds one
     * name/id pair per school in schools.
     */
    public List<VacateTypeBean.DataBean> schoolItems;//学校集合
    public List<BabySchoolBean.DataBean> schools;//学校集合

    @Override
    public FamilyPresenter initPresenter() {
        presenter = new FamilyPresenter(this);
        return presenter;
    }

    @Override
    public void showError(String str) {

        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(str);
    }


    @Override
    public void showBabySchool(BabySchoolBean babySchoolBean) {
        schools = babySchoolBean.getData();
        if (schools.size() > 0) {
            if (schools.size() > 1) {
                if (schoolItems == null) {
                    schoolItems =new ArrayList<>();
                } else {
                    schoolItems.clear();
                }

                for (int i = 0; i < schools.size(); i++) {
                    schoolItems.add(new VacateTypeBean.DataBean(schools.get(i).getSchoolName(), schools.get(i).getSchoolId()));
                }
                schoolTv.setText(schools.get(0).getSchoolName());
                schoolId = schools.get(0).getSchoolId();
                selectImgBtn.setVisibility(View.VISIBLE);
                // A new dialog is built for each multi-school result and replaces the previous one
                // held in schoolDialog.
                showSchoolDialog(schoolItems);
            } else {
                selectImgBtn.setVisibility(View.GONE);
                schoolId = schools.get(0).getSchoolId();
                schoolTv.setText(schools.get(0).getSchoolName());
            }
        } else {
            // Zero marks "no school" for the submit check, and the warning text view is revealed.
            schoolId = 0;
            waringTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBabySchoolError(String message) {
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(message);
    }

    @Override
    public void showLogin(LoginBean loginBean) {
        // The loading dialog started on submit stays up here. It is dismissed later in
        // showUserInfo or showUserInfoError.
        SpUtils.putValue("token", loginBean.getData().getToken());
        NetworkClient.resetClient();
        //获取个人信息
        presenter.loadUserInfo(schoolId);
    }

    @Override
    public void showLoginError(String str) {

        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(str);
    }

    @Override
    public void showResult(ResultBean resultBean) {
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug("绑定成功");
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("success");
        EventBusHelper.getDefault().post(eventStatusBean);
        SpUtils.putValue("IsLogin", true);
        LogBroadcaster.INSTANCE.dispatchLog("event_parent_add_baby_success", "");
        finish();
    }

    @Override
    public void showCardError(String str) {
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(str);
    }

    @Override
    public void showUserInfoError(String str) {
        // The screen closes even on this failure, and the logged message asks the user to log in
        // again.
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug("绑定成功跳转失败请重新登录");
        finish();
    }

    @Override
    public void showSuccess(ResultBean resultBean) {

        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug("注册成功");
        finish();
    }

    @Override
    public void showUserInfo(UserInfoMsgBean userInfoBean) {
        LoadingDialogUtils.dismissLoading();
        UserInfoMsgBean.DataBean data = userInfoBean.getData();
        // If data or its user info is null, nothing happens after the loader is dismissed, and the
        // screen stays open.
        if (data != null && data.getUserInfo() != null) {
            SpUtils.putValue("IsLogin", true);
            UserInfoStore.saveUserInfo(userInfoBean);
            // These locals shadow the schoolId field, which keeps the value used in the request.
            int schoolId;
            String schoolName;
            // The user's first school becomes the current school and is stored both in preferences
            // and in the app bean. With an empty school list, the previously stored school id and
            // name are kept.
            if (userInfoBean.getData().getSchoolList().size() > 0) {
                schoolId = userInfoBean.getData().getSchoolList().get(0).getSchoolId();
                schoolName = userInfoBean.getData().getSchoolList().get(0).getSchoolName();
                SpUtils.putValue("schoolId", schoolId);
                SpUtils.putValue("schoolName", schoolName);
                MainApplication mainApplication = MainApplication.Companion.requireInstance();
                mainApplication.getAppBean().setSchoolId(schoolId);
                mainApplication.getAppBean().setSchoolName(schoolName);


            }
            // The main activity is opened before this screen finishes, and afterwards true is
            // posted on the event bus.
            Router.getInstance().build("/family/main/MainActivity").navigation(BindBabyActivity.this);
            SpUtils.putValue("IsLogin", true);
            finish();
            EventBusHelper.getDefault().post(true);
        }

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_bind_baby;
    }

    /**
     * One click handler serves the back, select, submit and delete views, which are told apart by
     * view id.
     */
    public void onViewClicked(View view) {

        int id = view.getId();

        if(id == R.id.left_img) {

            // The -1 mode goes to the main activity through ErrorHandler, and every other type
            // simply closes this screen.
            if (type == -1) {
                ErrorHandler.Companion.startMainActivity(BindBabyActivity.this);
            } else {
                finish();
            }

        } else if(id == R.id.select_img_btn) {

            if (schoolDialog.isShowing()) {
                schoolDialog.dismiss();
            } else {
                schoolDialog.show();
            }

        } else if(id == R.id.submit_btn) {

            DialogUtils.hideKeyboard(BindBabyActivity.this);
            // Blank or whitespace-only input stops here, and the logged message asks for the
            // child's ID number.
            if ("".equals(babyNum.getText().toString().trim())) {
                ConsoleLogUtils.logDebug("请输入幼儿身份证号");
                return;
            }
            // 0 means no school chosen. The field starts at 0, is set only by a lookup result or
            // the picker, and goes back to 0 when the ID is not a full 18 characters or its lookup
            // finds no school.
            if (schoolId == 0) {
                ConsoleLogUtils.logDebug("请绑定学校");
                return;
            }
            LoadingDialogUtils.showLoading(this, null);
            // TextUtils.isEmpty treats null and "" alike, so a missing "code" extra also takes the
            // requestUpdate path. The ID text is sent as typed, without trimming.
            if (isRegister) {
                if (TextUtils.isEmpty(code)) {
                    // The password is hashed with Md5Utils before it is sent. phone and loginName
                    // come from the intent extras.
                    presenter.requestUpdate(phone, Md5Utils.md5(password), loginName, babyNum.getText().toString(), schoolId);
                } else {
                    presenter.requestBind(phone, code, babyNum.getText().toString(), schoolId);
                }
            } else {
                presenter.requestLogin(babyNum.getText().toString(), schoolId);
            }

        } else if(id == R.id.del_btn) {

            // Clearing the text also fires the watcher's non-18 branch, which empties schoolTv and
            // resets schoolId to 0. The lines below hide the warning and the select button and
            // empty the picker list.
            babyNum.setText("");
            waringTv.setVisibility(View.INVISIBLE);
            selectImgBtn.setVisibility(View.GONE);
            if (schoolItems != null) {
                schoolItems.clear();
            }

        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = (TextView) findViewById(R.id.title_tv);
        babyNum = (EditText) findViewById(R.id.baby_num);
        schoolTv = (TextView) findViewById(R.id.select_btn);
        waringTv = (TextView) findViewById(R.id.waring_tv);
        selectImgBtn = (ImageView) findViewById(R.id.select_img_btn);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_img_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.del_btn).setOnClickListener(this::onViewClicked);

        titleTv.setText("绑定幼儿");
        titleTv.setVisibility(View.VISIBLE);
        // A missing boolean extra reads as false and a missing int reads as 0. The string extras
        // are null when absent.
        isRegister = getIntent().getBooleanExtra("register", false);
        phone = getIntent().getStringExtra("phone");
        loginName = getIntent().getStringExtra("loginName");
        password = getIntent().getStringExtra("password");
        code = getIntent().getStringExtra("code");
        type = getIntent().getIntExtra("type", 0);


        //监听文本框输入改变
        babyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable edt) {

                // The length counts every character, so an entry of 18 characters that contains
                // spaces still triggers a lookup, using the trimmed, shorter value.
                if (edt.length() == 18) {
                    //改变时，获取对应学校列表

                    presenter.requestSchool(edt.toString().trim());

                } else {

                    // Any other length drops the current school, so a school found for an earlier
                    // ID cannot be submitted with a different one.
                    schoolTv.setText("");
                    schoolId = 0;
                    selectImgBtn.setVisibility(View.GONE);
                    waringTv.setVisibility(View.INVISIBLE);

                }

            }
        });
    }

    @Override
    public void initData() {

    }



    /**
     * 创建学校选择弹窗
     */
    private void showSchoolDialog(List<VacateTypeBean.DataBean> lists) {
        // Only builds and configures the dialog. It is first shown when the select button is
        // tapped.
        schoolDialog = new Dialog(BindBabyActivity.this, R.style.LoadingDialogStyle);
        View contentView = View.inflate(BindBabyActivity.this, R.layout.yyt_fami_item_seletct_dialog, null);
        schoolDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置弹窗内容
        schoolDialog.setContentView(contentView);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_select);
        VacateTypeAdapter vacateTypeAdapter = new VacateTypeAdapter(BindBabyActivity.this, lists);
        listView.setAdapter(vacateTypeAdapter);
        // Picking an item sets both the shown school name and schoolId, then closes the picker.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            schoolTv.setText(lists.get(position).getDValue());
            schoolId = lists.get(position).getDId();
            schoolDialog.dismiss();
        });
        Window dialogWindow = schoolDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width, bottom gravity and a wrap-content height make the picker a bottom
        // sheet sized to its list.
        lp.width = getWindowManager().getDefaultDisplay().getWidth(); // 宽度
        lp.gravity = Gravity.BOTTOM;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }
}
