/*
 * Links the signed-in user to a child through a child code and a relationship. initView asks the
 * presenter for the relationship options with type "02". showVacateTypes builds the pick dialog
 * from the reply, and the role row only opens it once that reply has arrived. Submit checks that a
 * code is typed and that the role label has left its placeholder, then sends the code, userId and
 * roleKey. showResult then opens the main screen.
 */
package com.dalderen.family.ui.relevancegarden;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.MainApplication;
import app.family.FamilyPresenter;
import app.family.FamilyView;

import com.dalderen.family.R;
import com.dalderen.family.bean.RelevanceGardenBean;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.family.ui.main.index.approval.submitapproval.VacateTypeAdapter;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import java.util.List;

/**
 * @description： 关联宝宝的 activity
 */
public class RelevanceBabyActivity extends BaseActivity<FamilyPresenter> implements FamilyView {


    public TextView titleView;
    public RelativeLayout titleLayout;
    public EditText gardenNumEdit;
    //选择身份布局
    public TextView roleText;
    /**
     * Built in showRoleDialog when the options arrive; null until then.
     */
    public Dialog roleDialog;
    public FamilyPresenter presenter;
    public List<VacateTypeBean.DataBean> roleList;
    /**
     * Key of the chosen relationship, set together with the role label when a row is tapped;
     * submit checks the label, not this field.
     */
    public String roleKey;
    /**
     * Set when the options arrive; until then taps on the role row do nothing.
     */
    public boolean roleLoaded;
    public int userId;

    @Override
    public FamilyPresenter initPresenter() {
        // Kept in a field as well as returned, because initView and onViewClicked call the
        // presenter directly.
        presenter = new FamilyPresenter(this);
        return presenter;
    }

    /**
     * These FamilyView callbacks are left empty here; this screen acts only on the result and
     * relationship-option replies.
     */
    @Override
    public void showSubmitSuccess() {

    }

    @Override
    public void showSubmitError(String error) {

    }

    @Override
    public void showGardenList(RelevanceGardenBean listBean) {

    }

    @Override
    public void showGardenError(String error) {

    }

    /**
     * A successful link leaves for the main screen through ErrorHandler.startMainActivity.
     */
    @Override
    public void showResult(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("关联成功");
        //关联成功
        ErrorHandler.Companion.startMainActivity(RelevanceBabyActivity.this);
    }

    @Override
    public void showResultError(String error) {
        ConsoleLogUtils.logDebug(error);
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
        return R.layout.yyt_fami_act_relevance_baby;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleView = findViewById(R.id.title_tv);
        titleLayout = findViewById(R.id.title_rl);
        gardenNumEdit = findViewById(R.id.et_garden_num);
        roleText = findViewById(R.id.select_teacher_role);


        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_teacher_role).setOnClickListener(this::onViewClicked);//选择角色
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);

        titleView.setText("关联宝宝");

        titleView.setVisibility(View.VISIBLE);

        //加载与宝宝关系的选项
        presenter.loadVacateTypes("02");

        // The logged-in user's id, sent with each submit.
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();


    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.select_teacher_role) {
            // Before the options arrive the tap is ignored; after that, a dialog that is missing
            // or already showing only logs a hint.
            if (roleLoaded) {
                if (roleDialog != null && !roleDialog.isShowing()) {
                    roleDialog.show();
                } else {
                    ConsoleLogUtils.logDebug("请输入宝宝关系");
                }
            }
        } else if (id == R.id.submit_btn) {
            //判断信息是否完善
            if ("".equals(gardenNumEdit.getText().toString().trim())) {//宝宝编号
                // An empty trimmed code stops the submit; the relationship is checked next by
                // comparing the label with its placeholder text.
                ConsoleLogUtils.logDebug("请输入宝宝编码");
                return;
            } else if ("请选择与宝宝的关系".equals(roleText.getText().toString().trim())) {
                ConsoleLogUtils.logDebug("请选择与宝宝的关系");
                return;
            }
            // Sends the code as typed, the user id and the chosen relationship key; the reply
            // comes back in showResult or showResultError.
            presenter.submitResult(gardenNumEdit.getText().toString(), userId, roleKey);

        }
    }

    //弹窗
    private void showRoleDialog(List<VacateTypeBean.DataBean> listData) {
        // A new dialog replaces any earlier one each time options arrive.
        roleDialog = new Dialog(this, R.style.LoadingDialogStyle);//创建弹出选择菜单
        View inflate = View.inflate(this, R.layout.yyt_fami_item_seletct_dialog, null);//弹出菜单的布局
        roleDialog.setCanceledOnTouchOutside(true);//触摸外部,取消弹出
        roleDialog.setContentView(inflate);
        ListView lvSelect = inflate.findViewById(R.id.lv_select);
        VacateTypeAdapter typeAdapter = new VacateTypeAdapter(this, listData);
        lvSelect.setAdapter(typeAdapter);
        // The item listener is attached in a helper that also records the chosen key.
        onRoleItemSelected(listData, lvSelect);

        // Full display width, bottom gravity and content height place the dialog at the bottom of
        // the screen.
        Window window = roleDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getWindowManager().getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    private void onRoleItemSelected(List<VacateTypeBean.DataBean> listData, ListView lvSelect) {
        lvSelect.setOnItemClickListener((parent, view, position, id) -> {
            // Label and roleKey are taken from the same row, so the shown value and the submitted
            // key match.
            roleText.setText(listData.get(position).getDValue());
            roleKey = listData.get(position).getDKey();
            roleDialog.dismiss();
        });
    }
}
