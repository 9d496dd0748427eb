/*
 * Collects a vote: a subject, a deadline, a single or multiple choice type, and two required plus
 * up to four optional option texts. Option rows 3 to 5 appear one at a time through the add
 * button, the deadline comes from a DatePickerDialog, and the type comes from a bottom dialog that
 * sets voteType. Pressing the right-hand button checks the input and returns it to the caller in a
 * Bundle under the "bundle" extra, with result code 200. Each failed check only writes a debug log
 * and returns, so the screen stays open and keeps its input.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixvabex.VacateTypeAdapter;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.VacateTypeBean;
import util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class AddVoteMsgActivity extends BaseActivityNew {
    public ImageView leftImage;
    public TextView title, rightText, selectTime, selectType, addSelect;
    public RelativeLayout optionRow3, optionRow4, optionRow5, optionRow6;
    public EditText voteTitle, voteItem1, voteItem2, voteItem3, voteItem4, voteItem5, voteItem6;
    /**
     * optionStage is the number of option rows shown. It starts at 2 because rows 1 and 2 are
     * always visible, and add_select raises it to at most 5. voteType starts as 1 (single choice)
     * in initView and becomes 1 or 2 when a type is picked in the dialog.
     */
    public int voteType, optionStage = 2;
    public DatePickerDialog timePicker;
    /**
     * Rebuilt on each press of the finish button, so earlier presses that failed part-way leave
     * nothing behind.
     */
    public ArrayList voteList;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_add_vote_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftImage = (ImageView) findViewById(R.id.left_img);
        title = (TextView) findViewById(R.id.title_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        optionRow3 = (RelativeLayout) findViewById(R.id.temp_ll3);
        optionRow4 = (RelativeLayout) findViewById(R.id.temp_ll4);
        optionRow5 = (RelativeLayout) findViewById(R.id.temp_ll5);
        optionRow6 = (RelativeLayout) findViewById(R.id.temo_ll6);
        selectTime = (TextView) findViewById(R.id.select_time);
        selectType = (TextView) findViewById(R.id.select_type);
        voteTitle = (EditText) findViewById(R.id.vate_title);
        voteItem1 = (EditText) findViewById(R.id.vate_item1);
        voteItem2 = (EditText) findViewById(R.id.vate_item2);
        voteItem3 = (EditText) findViewById(R.id.vate_item3);
        voteItem4 = (EditText) findViewById(R.id.vate_item4);
        voteItem5 = (EditText) findViewById(R.id.vate_item5);
        voteItem6 = (EditText) findViewById(R.id.vate_item6);
        addSelect = (TextView) findViewById(R.id.add_select);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_type).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_select).setOnClickListener(this::onViewClicked);
        showContent();
        title.setVisibility(View.VISIBLE);
        title.setText("选择发布对象");
        rightText.setText("完成");
        rightText.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        rightText.setVisibility(View.VISIBLE);
        initTimePicker();
        // The label starts as single choice, and voteType starts to match it.
        selectType.setText("单选");
        voteType = 1;
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    //回显时间显示选择监听
    private void initTimePicker() {
        //用字符串 yyyy-MM-dd HH:mm
        String beginTime = "2020-01-01" + " " + "00:00";
        String endTime = TimeUtils.getFarFutureDate();

        // The callback runs onTimeSelected, which is the only place selectTime's text is set from
        // a pick.
        timePicker = new DatePickerDialog(this, timestamp -> onTimeSelected(timestamp), beginTime, endTime);
        timePicker.setShowTime(true);
        timePicker.setLoop(true);
    }

    private void onTimeSelected(String timestamp) {
        // A pick that TimeUtils reports as earlier than the current date-time is dropped with a
        // debug log, and the label keeps its previous text.
        if (TimeUtils.isStartBeforeEnd(timestamp, TimeUtils.getCurrentDateTime())) {
            ConsoleLogUtils.logDebug("执行时间小于当前时间，请重新选择");
            return;
        }
        selectTime.setText(timestamp);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            //完成按钮
            //判断输入必填项标题不能为空，所选时间不为空，必须选择投票选项
            if ("".equals(StringUtils.nullToEmpty(voteTitle.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入投票主题");
                return;
            }
            // Compares against the literal placeholder text, so the deadline counts as picked as
            // soon as the label holds anything else.
            if ("请选择".equals(StringUtils.nullToEmpty(selectTime.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请选择截止时间");
                return;
            }
            voteList = new ArrayList();
            if ("".equals(StringUtils.nullToEmpty(voteItem1.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入选项");
                return;
            } else {
                voteList.add(voteItem1.getText().toString().trim());
            }
            if ("".equals(StringUtils.nullToEmpty(voteItem2.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入选项");
                return;
            } else {
                voteList.add(voteItem2.getText().toString().trim());
            }
            // Options 3 to 6 are optional, and blank ones are skipped, not stored as empty
            // strings. For example, items "A", "B", "", "C" give voteList [A, B, C], with order
            // kept.
            if (!"".equals(StringUtils.nullToEmpty(voteItem3.getText().toString().trim()))) {
                voteList.add(voteItem3.getText().toString().trim());
            }
            if (!"".equals(StringUtils.nullToEmpty(voteItem4.getText().toString().trim()))) {
                voteList.add(voteItem4.getText().toString().trim());
            }
            if (!"".equals(StringUtils.nullToEmpty(voteItem5.getText().toString().trim()))) {
                voteList.add(voteItem5.getText().toString().trim());
            }
            if (!"".equals(StringUtils.nullToEmpty(voteItem6.getText().toString().trim()))) {
                voteList.add(voteItem6.getText().toString().trim());
            }
            //通过bundle传递投票数据
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("voteList", voteList);
            bundle.putString("voteTitle", voteTitle.getText().toString().trim());
            bundle.putString("voteTime", selectTime.getText().toString().trim());
            bundle.putInt("voteType",voteType);
            intent.putExtra("bundle", bundle);
            // Callers must check for result code 200, not RESULT_OK, to read the vote.
            setResult(200, intent);
            finish();
        } else if (id == R.id.select_time) {
            //截止时间
            TimeUtils.fillTimeOrNow(selectTime, timePicker);
        } else if (id == R.id.select_type) {
            //单选多选切换
            showTypeDialog();
        } else if (id == R.id.add_select) {
            //添加选项
            switch (optionStage) {
                case 2:
                    if (!"".equals(StringUtils.nullToEmpty(voteItem1.getText().toString().trim()))&&
                            !"".equals(StringUtils.nullToEmpty(voteItem2.getText().toString().trim()))){
                        optionRow3.setVisibility(View.VISIBLE);
                        optionStage = 3;
                    }else {
                        ConsoleLogUtils.logDebug("请输入选项");
                    }
                    break;
                case 3:
                    if (!"".equals(StringUtils.nullToEmpty(voteItem1.getText().toString().trim()))&&
                            !"".equals(StringUtils.nullToEmpty(voteItem2.getText().toString().trim()))&&
                            !"".equals(StringUtils.nullToEmpty(voteItem3.getText().toString().trim()))){
                        optionRow4.setVisibility(View.VISIBLE);
                        optionStage = 4;
                    }else {
                        ConsoleLogUtils.logDebug("请输入选项");
                    }
                    break;
                case 4:
                    if (!"".equals(StringUtils.nullToEmpty(voteItem1.getText().toString().trim()))&&
                            !"".equals(StringUtils.nullToEmpty(voteItem2.getText().toString().trim()))&&
                            !"".equals(StringUtils.nullToEmpty(voteItem3.getText().toString().trim()))&&
                            !"".equals(StringUtils.nullToEmpty(voteItem4.getText().toString().trim()))){
                        optionRow5.setVisibility(View.VISIBLE);
                        // Hiding the add button at stage 5 stops further presses, so the switch
                        // has no case past 4.
                        addSelect.setVisibility(View.GONE);
                        optionStage = 5;
                    }else {
                        ConsoleLogUtils.logDebug("请输入选项");
                    }
                    break;
            }
        }
    }

    //投票类型选择回调
    public final void onTypeItemClick(List typeList, VacateTypeAdapter typeAdapter, Dialog dialog, AdapterView<?> parent, View view, int position, long id) {
        // Exactly one entry, the clicked one, ends with show set to true, and the adapter refresh
        // redraws that state.
        for (int i = 0; i < typeList.size(); i++) {
            if (i == position) {
                //描述点击状态
                ((VacateTypeBean.DataBean) typeList.get(position)).setShow(true);
            } else {
                //描述点击状态
                ((VacateTypeBean.DataBean) typeList.get(i)).setShow(false);
            }
        }
        typeAdapter.notifyDataSetChanged();
        //修改正确的投票类型
        if (position == 0) {
            voteType = 1;
        } else {
            voteType = 2;
        }
        // The label takes the clicked entry's display value, so the shown text and voteType are
        // updated together.
        selectType.setText(((VacateTypeBean.DataBean) typeList.get(position)).getDValue());
        dialog.dismiss();
    }

    /**
     * Builds a fresh dialog and a fresh two-entry list on each call, so the highlight from an
     * earlier dialog is not carried into a new one.
     */
    public final void showTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.LoadingDialogStyle);
        View inflate = View.inflate(this, R.layout.yyt_item_seletct_dialog, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        //定位到选择器中
        ListView listView = (ListView) inflate.findViewById(R.id.lv_select);
        // List order decides the type: onTypeItemClick treats position 0 as single choice, so
        // reordering these entries changes which voteType is returned.
        List typeList = new ArrayList();
        typeList.add(new VacateTypeBean.DataBean("单选", "单选", "单选"));
        typeList.add(new VacateTypeBean.DataBean("多选", "多选", "多选"));
        //为这个值设置适配器
        VacateTypeAdapter typeAdapter = new VacateTypeAdapter(this, typeList);
        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                onTypeItemClick(typeList, typeAdapter, dialog, parent, view, position, id));
        // The window is stretched to the display width, pinned to the bottom and sized to its
        // content, making the dialog a bottom sheet.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getWindowManager().getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;  //此处可以设置dialog高度
        window.setAttributes(attributes);
        //将属性设置给窗体
        dialog.show();//显示对话框
    }
}
