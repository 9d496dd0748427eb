/*
 * Lets a teacher write and publish a comment for one baby. The baby comes from the "babyId" extra
 * and the author from the app bean's user id. The type is picked in a bottom dialog offering two
 * entries, with keys 1 and 2, which sets both the shown label and typeKey. Publishing checks that
 * a type was chosen and that content was entered, then calls presenter.submitComment.
 * onCommentResult closes the screen once the presenter reports back.
 */
package com.dalderen.teacher.ui.main.function.ixvabex;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.core.MainApplication;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.VacateTypeBean;

import java.util.ArrayList;
import java.util.List;

import ixvabex.ReviewPresenter;
import ixvabex.ReviewView;
import ixvabex.VacateTypeAdapter;
import util.ColorUtils;

public class BabyAddCommentActivity extends BaseActivityNew<ReviewPresenter> implements ReviewView {


    public TextView titleTv;
    public TextView publishTv;
    public TextView typeTv;
    public EditText contentEt;

    public ReviewPresenter presenter;

    public int userId;
    /**
     * Holds 0 until a type is picked in the dialog; after that it holds 1 or 2, matching the entry
     * chosen.
     */
    public int typeKey;
    public int babyId;

    @Override
    public ReviewPresenter initPresenter() {
        presenter = new ReviewPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_add_baby_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        publishTv = (TextView) findViewById(R.id.right_tv);
        typeTv = (TextView) findViewById(R.id.select_type);
        contentEt = (EditText) findViewById(R.id.content);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_type).setOnClickListener(this::onViewClicked);
        showContent();
        // A missing extra gives 0, and that 0 is sent with the comment.
        babyId = getIntent().getIntExtra("babyId",0);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("宝宝点评");
        publishTv.setText("发布");
        publishTv.setVisibility(View.VISIBLE);
        publishTv.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        // Read once here, so the author id is fixed for the life of this screen.
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
    }

    public void onViewClicked(View view) {
        // A single handler serves the back arrow, the publish text and the type selector, told
        // apart by view id.
        int id = view.getId();
        if (id == R.id.left_img) {
            this.finish();
        } else if (id == R.id.right_tv) {
            //判断选择的点评类型
            if ("请选择点评类型".equals(typeTv.getText())) {
                // No type chosen yet: typeTv still shows the prompt, so nothing is sent and the
                // message only goes to the debug log, not to the user.
                ConsoleLogUtils.logDebug("请选择点评类型");
            } else if ("".equals(StringUtils.nullToEmpty(contentEt.getText().toString()))) {
                //判断输入的点评内容
                ConsoleLogUtils.logDebug("请输入点评内容");
                return;
            } else {
                //发布 点评
                presenter.submitComment(typeKey,contentEt.getText().toString().trim(),userId,babyId);
            }
        } else if (id == R.id.select_type) {
            //弹出框，选择点评类型（日评或月评）
            showTypeDialog();
        }
    }

    /**
     * Builds a new dialog and list on each tap, so no dialog state carries over between openings.
     */
    private void showTypeDialog() {

        Dialog dialog = new Dialog(this, R.style.LoadingDialogStyle);
        View view = View.inflate(this, R.layout.yyt_item_seletct_dialog, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);

        ListView typeListView = view.findViewById(R.id.lv_select);
        List<VacateTypeBean.DataBean> typeList = new ArrayList<>();
        VacateTypeBean.DataBean dailyType = new VacateTypeBean.DataBean("日评",1);
        VacateTypeBean.DataBean monthlyType = new VacateTypeBean.DataBean("月评",2);

        typeList.add(dailyType);
        typeList.add(monthlyType);

        typeListView.setAdapter(new VacateTypeAdapter(this,typeList));
        // Picking a row copies its label into typeTv, which clears the check at the publish
        // branch, stores its key for submission, and closes the dialog.
        typeListView.setOnItemClickListener((parent, itemView, position, id) -> {
            typeTv.setText(typeList.get(position).getDValue());
            typeKey = typeList.get(position).getKey();
            dialog.dismiss();
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = BabyAddCommentActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // Full screen width, pinned to the bottom, with the height taken from the content, so the
        // dialog shows as a bottom sheet.
        lp.width = d.getWidth(); // 宽度设置为屏幕宽度
        lp.gravity = Gravity.BOTTOM;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * Any result from the presenter is treated as done: it logs and closes, and the ResultBean is
     * not inspected.
     */
    @Override
    public void onCommentResult(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("提交成功");
        finish();
    }
}
