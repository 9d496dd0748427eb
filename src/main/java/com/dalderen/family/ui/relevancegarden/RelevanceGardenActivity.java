/*
 * Lets a parent send a request to link a child to a kindergarten class. Typing a garden code
 * resets the class choice and asks the presenter for that garden's classes. showGardenList then
 * fills in the garden name and builds the class dialog, while the relationship options load once
 * at start into a second dialog. Submit checks the code, class and relationship labels, then sends
 * the code, classId, customer id, roleKey and baby name through submitVacate, and
 * showSubmitSuccess resets the form. A separate button opens RelevanceBabyActivity, and the back
 * icon or back key returns to the main screen.
 */
package com.dalderen.family.ui.relevancegarden;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.family.FamilyPresenter;
import app.family.FamilyView;
import app.family.GardenClassAdapter;

import com.dalderen.family.R;
import com.dalderen.family.bean.RelevanceGardenBean;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.family.ui.main.index.approval.submitapproval.VacateTypeAdapter;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import java.util.List;

/**
 * 添加关联园区页面
 */
public class RelevanceGardenActivity extends BaseActivity<FamilyPresenter> implements FamilyView {

    public TextView titleView;
    public EditText gardenNumEdit;
    public EditText babyNameEdit;
    //获取园区的班级
    public Dialog classDialog;
    /**
     * Set on the first garden reply and only ever set to true, so later class taps go on to the
     * classDialog null check.
     */
    public boolean gardenLoaded;
    public int classId;
    public FamilyPresenter presenter;
    public TextView classText;
    //选择身份布局
    public TextView roleText;
    public Dialog roleDialog;
    public List<VacateTypeBean.DataBean> roleList;
    public boolean roleLoaded;
    /**
     * Key of the chosen relationship, taken from the same row as the role label.
     */
    public String roleKey;
    public TextView gardenNameText;



    @Override
    public FamilyPresenter initPresenter() {
        // Kept in a field as well as returned, because initView and onViewClicked call the
        // presenter directly.
        presenter = new FamilyPresenter(this);
        return presenter;
    }

    @Override
    public void showSubmitSuccess() {
        //关联成功，重置对应的数据
        classText.setText("请选择班级");
        // Clearing the code fires afterTextChanged with an empty string, which resets the class
        // again and sends no garden request.
        gardenNumEdit.setText("");
        // Submit compares the labels with these placeholder texts, so restoring them means a
        // second submit needs fresh choices.
        roleText.setText("请选择与宝宝的关系");
        ConsoleLogUtils.logDebug("请等待审批");
    }

    @Override
    public void showSubmitError(String error) {
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public void showGardenList(RelevanceGardenBean listBean) {
        gardenLoaded = true;
        // A null or empty list leaves classDialog null and the name label unchanged; the garden
        // name is read from the first class row.
        if (listBean.getData() != null && listBean.getData().size() > 0) {
            showClassDialog(listBean.getData());

            gardenNameText.setText(StringUtils.nullToEmpty(listBean.getData().get(0).getKindergarten_name()));
        }
    }

    @Override
    public void showGardenError(String error) {
        ConsoleLogUtils.logDebug(error);

    }

    /**
     * These result callbacks are left empty here; this screen reports through showSubmitSuccess
     * and showSubmitError.
     */
    @Override
    public void showResult(ResultBean resultBean) {
    }

    @Override
    public void showResultError(String error) {

    }

    @Override
    public void showVacateTypes(VacateTypeBean typeBean) {
        // Lets the role row open the dialog from now on.
        roleLoaded = true;
        if (roleList != null) {
            roleList.clear();
        } else {
            roleList = typeBean.getData();
        }
        // Builds the dialog without showing it; the role row's click shows it.
        showRoleDialog(roleList);
    }

    @Override
    public void showVacateError(String error) {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_relevance_garden;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        gardenNumEdit = findViewById(R.id.et_garden_num);
        gardenNameText = findViewById(R.id.tv_garden_name);
        babyNameEdit = findViewById(R.id.et_baby_name);
        classText = findViewById(R.id.et_garden_class);
        roleText = findViewById(R.id.select_teacher_role);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.et_garden_class).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_teacher_role).setOnClickListener(this::onViewClicked);//选择角色
        findViewById(R.id.submit_btn_related).setOnClickListener(this::onViewClicked);

        titleView.setText("关联园区");
        titleView.setVisibility(View.VISIBLE);

        //加载与宝宝关系的选项
        presenter.loadVacateTypes("02");
        //输入编码就获取园区信息

        gardenNumEdit.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Every edit resets the class label, classId and dialog first, so a class chosen for
            // an earlier code is not submitted with the new one. Typing 1234 one digit at a time
            // sends four loadGardens requests, for 1, 12, 123 and 1234.
            public void afterTextChanged(Editable s) {
                classText.setText("请选择班级");
                classId = 0;
                classDialog = null;
                final String numString = gardenNumEdit.getText().toString();
                // An empty code, as when the field is cleared, stops after the reset with no
                // request.
                if ("".equals(StringUtils.nullToEmpty(numString))) {
                    return;
                }

                presenter.loadGardens(numString);
            }
        });


    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            // The back icon stores IsLogin as false before opening the main screen.
            SpUtils.putValue("IsLogin", false);
            ErrorHandler.Companion.startMainActivity(RelevanceGardenActivity.this);
        } else if (id == R.id.et_garden_class) {
            if (gardenLoaded) {
                // A class can be picked only after a garden reply with classes; otherwise the tap
                // only logs a hint.
                if (classDialog != null && !classDialog.isShowing()) {
                    classDialog.show();
                } else {
                    ConsoleLogUtils.logDebug("请输入园区编码");
                }
            }
        } else if (id == R.id.select_teacher_role) {
            if (roleLoaded) {
                // Before the options arrive the tap is ignored; after that, a dialog that is
                // missing or already showing only logs a hint.
                if (roleDialog != null && !roleDialog.isShowing()) {
                    roleDialog.show();
                } else {
                    ConsoleLogUtils.logDebug("请输入园区编码");
                }
            }
        } else if (id == R.id.submit_btn) {
            //第一步提交园区信息
            //判断信息是否完善
            if ("".equals(StringUtils.nullToEmpty(gardenNumEdit.getText().toString().trim()))) {//园区编码
                ConsoleLogUtils.logDebug("请输入园区编码");
                return;
            } else if ("请选择班级".equals(classText.getText().toString().trim())) {
                ConsoleLogUtils.logDebug("请选择班级");
                return;
            } else if ("请选择与宝宝的关系".equals(roleText.getText().toString().trim())) {
                ConsoleLogUtils.logDebug("请选择与宝宝的关系");
                return;
            }

            // Sends the trimmed code, the chosen classId, the customer id from SpUtils, roleKey
            // and the baby name as typed.
            presenter.submitVacate(gardenNumEdit.getText().toString().trim(),
                    classId, SpUtils.getCustomerId(), roleKey,babyNameEdit.getText().toString());

        } else if (id == R.id.submit_btn_related) {//直接跳转关联宝宝页面
            // Opens the child-link screen, which links by child code instead of by garden class.
            jump(new Intent(this, RelevanceBabyActivity.class), false);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // startMainActivity runs after the default back handling has already finished this activity.
        ErrorHandler.Companion.startMainActivity(RelevanceGardenActivity.this);
    }

    @Override
    public void initData() {

    }

    /**
     * 显示选择园区班级弹窗
     *
     * @param listData 数据
     */
    public final void showClassDialog(List<RelevanceGardenBean.DataBean> listData) {
        // A new dialog is built for each garden reply, replacing the one that afterTextChanged
        // cleared.
        classDialog = new Dialog(this, R.style.LoadingDialogStyle);//创建弹出选择菜单
        View inflate = View.inflate(this, R.layout.yyt_fami_item_seletct_dialog, null);//弹出菜单的布局
        classDialog.setCanceledOnTouchOutside(true);//触摸外部,取消弹出
        classDialog.setContentView(inflate);
        ListView lvSelect = inflate.findViewById(R.id.lv_select);
        GardenClassAdapter gardenAdapter = new GardenClassAdapter(this, listData);
        lvSelect.setAdapter(gardenAdapter);
        // The item listener is attached in a helper that also records the class id.
        onClassItemSelected(listData, lvSelect);

        // Full display width, bottom gravity and content height place the dialog at the bottom of
        // the screen.
        Window window = classDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getWindowManager().getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    private void onClassItemSelected(List<RelevanceGardenBean.DataBean> listData, ListView lvSelect) {
        lvSelect.setOnItemClickListener((parent, view, position, id) -> {
            //选择了哪一项
            classText.setText(listData.get(position).getClass_name());
            // classId is set here and goes back to 0 when the garden code is edited, so it only
            // holds a class picked for the current code.
            classId = listData.get(position).getClass_id();
            classDialog.dismiss();
        });
    }

    private void showRoleDialog(List<VacateTypeBean.DataBean> listData) {
        // A new dialog replaces any earlier one each time options arrive.
        roleDialog = new Dialog(this, R.style.LoadingDialogStyle);//创建弹出选择菜单
        View inflate = View.inflate(this, R.layout.yyt_fami_item_seletct_dialog, null);//弹出菜单的布局
        roleDialog.setCanceledOnTouchOutside(true);//触摸外部,取消弹出
        roleDialog.setContentView(inflate);
        ListView lvSelect = inflate.findViewById(R.id.lv_select);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        TextView tvSelect = inflate.findViewById(R.id.tv_select);
        VacateTypeAdapter typeAdapter = new VacateTypeAdapter(this, listData);
        lvSelect.setAdapter(typeAdapter);
        onRoleItemSelected(listData, lvSelect);

        // Same bottom-of-screen placement as the class dialog.
        Window window = roleDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getWindowManager().getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

    }

    private void onRoleItemSelected(List<VacateTypeBean.DataBean> listData, ListView lvSelect) {
        lvSelect.setOnItemClickListener((parent, view, position, id) -> {
            //选择了哪一项
            roleText.setText(listData.get(position).getDValue());
            // Label and roleKey are taken from the same row, so the shown value and the submitted
            // key match.
            roleKey = listData.get(position).getDKey();
            roleDialog.dismiss();
        });
    }
}
