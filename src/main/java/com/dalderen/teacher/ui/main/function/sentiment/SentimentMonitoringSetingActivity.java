/*
 * Runs a sentiment-monitoring settings screen: eight switches, each bound to one filter key, and
 * five keyword tag layouts for types 1, 2, 3, 4 and 6. Every data exchange goes through
 * MonitorPresenter: initView requests switch states and the keyword list, and the presenter
 * answers through the show callbacks below. A switch change is followed by a reload of all switch
 * states, and an added or removed keyword by a reload of all keyword lists. Each keyword list gets
 * an empty placeholder at index 0 for the add button, and bindTags caps a collapsed layout at 16
 * tags.
 */
package com.dalderen.teacher.ui.main.function.sentiment;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.AddKeyWordBean;
import com.dalderen.teacher.bean.MonitoringSwtichBean;
import com.dalderen.teacher.bean.SentimentMonitoringKeyWrodBean;
import com.dalderen.teacher.bean.SentimentMonitoringTypeBean;
import com.braveren.base.util.ToastUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.monitor.MonitorPresenter;
import app.monitor.MonitorView;

/**
 * 舆情监控
 */
public class SentimentMonitoringSetingActivity extends BaseActivity<MonitorPresenter> implements MonitorView {
    public TextView titleTv;
    /**
     * Each switch sends its own filter key from initData; showMonitoringSwitch sets it from the
     * matching server field, e.g. dynamicSwitch from getDynamic and photoSwitch from getHandbook.
     */
    public Switch allSwitch, messageSwitch, dynamicSwitch, commentSwitch, photoSwitch, essarySwitch, shardEssarySwitch, chatSwitch;
    public TagFlowLayout tagLayout1, tagLayout2, tagLayout3, tagLayout4, tagLayout6;

    /**
     * Created on the first keyword load and cleared on each later one.
     */
    public ArrayList keywordList;
    public Dialog addLabelDialog;
    public LayoutInflater inflater;
    /**
     * Assigned in initPresenter; initView and every listener call through it, so it has to be set
     * before initView runs.
     */
    public MonitorPresenter monitorPresenter;
    /**
     * Holds only the adapter bound last; each tag layout keeps its own adapter through setAdapter.
     */
    public TagAdapter adapter;


    /**
     * Position, in the tapped layout's list, of the tag whose delete button was pressed last,
     * written by DeleteLabelClickListener.
     */
    public int selectedIndex;
    /**
     * Tag type of the layout whose add or delete button was pressed last; both label click
     * listeners write it.
     */
    public int currentType;



    public TextView tagShow1, tagShow2, tagShow3, tagShow4, tagShow6;
    public LinearLayout tempLayout;
    /**
     * Keyword lists per type as last received, each with the empty placeholder at index 0;
     * onViewClicked rebinds from them without a reload.
     */
    public List type1List, type2List, type3List, type4List, type6List;

    /**
     * Called when a searchKeyWords request from a switch finishes; reloading the switch states
     * makes every switch show the values the server now holds.
     */
    @Override
    public void showSearchResult(ResultBean result) {
        monitorPresenter.loadMonitoringSwitch();
    }

    /**
     * A switch is checked when its field equals 1, and any other value unchecks it; with null data
     * nothing changes. Since setChecked fires a switch's change listener whenever the state
     * differs, a server value that disagrees with the screen also sends a searchKeyWords request
     * for that key.
     */
    @Override
    public void showMonitoringSwitch(MonitoringSwtichBean monitoringSwtichBean) {

        if (monitoringSwtichBean.getData() != null) {
            allSwitch.setChecked(monitoringSwtichBean.getData().getAllfilter() == 1);
            dynamicSwitch.setChecked(monitoringSwtichBean.getData().getDynamic() == 1);
            messageSwitch.setChecked(monitoringSwtichBean.getData().getNoticefilter() == 1);
            photoSwitch.setChecked(monitoringSwtichBean.getData().getHandbook() == 1);
            commentSwitch.setChecked(monitoringSwtichBean.getData().getDynamicComment() == 1);
            shardEssarySwitch.setChecked(monitoringSwtichBean.getData().getShare() == 1);
            chatSwitch.setChecked(monitoringSwtichBean.getData().getChat() == 1);
            essarySwitch.setChecked(monitoringSwtichBean.getData().getExperience() == 1);


            // The style follows the same equals-1 test as the checked state, so text style and
            // state stay paired.
            allSwitch.setSwitchTextAppearance(this, monitoringSwtichBean.getData().getAllfilter() == 1 ? R.style.s_true : R.style.s_false);


            dynamicSwitch.setSwitchTextAppearance(this, monitoringSwtichBean.getData().getDynamic() == 1 ? R.style.s_true : R.style.s_false);


            messageSwitch.setSwitchTextAppearance(this, monitoringSwtichBean.getData().getNoticefilter() == 1 ? R.style.s_true : R.style.s_false);


            photoSwitch.setSwitchTextAppearance(this, monitoringSwtichBean.getData().getHandbook() == 1 ? R.style.s_true : R.style.s_false);
            commentSwitch.setSwitchTextAppearance(this, monitoringSwtichBean.getData().getDynamicComment() == 1 ? R.style.s_true : R.style.s_false);
            shardEssarySwitch.setSwitchTextAppearance(this, monitoringSwtichBean.getData().getShare() == 1 ? R.style.s_true : R.style.s_false);

            chatSwitch.setSwitchTextAppearance(this, monitoringSwtichBean.getData().getChat() == 1 ? R.style.s_true : R.style.s_false);


            essarySwitch.setSwitchTextAppearance(this, monitoringSwtichBean.getData().getExperience() == 1 ? R.style.s_true : R.style.s_false);

        }

    }

    /**
     * Builds the presenter with this activity as its view and also keeps it in monitorPresenter
     * for direct calls.
     */
    @Override
    public MonitorPresenter initPresenter() {
        monitorPresenter = new MonitorPresenter(this);
        return monitorPresenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_sentiment_monitoring_seting;
    }

    /**
     * Each listener sets the text style for the new state, then sends searchKeyWords with its
     * filter key and 1 for on or 0 for off. The keys are sent exactly as written, with differing
     * case and separators, and pair with showMonitoringSwitch as follows: noticeFilter with
     * getNoticefilter, DYNAMIC with getDynamic, dynamic_comment with getDynamicComment, handbook
     * with getHandbook, experience with getExperience, share with getShare and chat with getChat.
     */
    @Override
    public void initData() {

        // Only the all-filter switch also shows tempLayout when turned on and hides it when turned
        // off.
        allSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                allSwitch.setSwitchTextAppearance(this, R.style.s_true);
                monitorPresenter.searchKeyWords("allFilter",1);
                tempLayout.setVisibility(View.VISIBLE);
            } else {
                allSwitch.setSwitchTextAppearance(this, R.style.s_false);
                monitorPresenter.searchKeyWords("allFilter",0);
                tempLayout.setVisibility(View.GONE);
            }
        });

        messageSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                messageSwitch.setSwitchTextAppearance(this, R.style.s_true);
                monitorPresenter.searchKeyWords("noticeFilter",1);
            } else {
                messageSwitch.setSwitchTextAppearance(this, R.style.s_false);
                monitorPresenter.searchKeyWords("noticeFilter",0);
            }
        });

        dynamicSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                dynamicSwitch.setSwitchTextAppearance(this, R.style.s_true);
                monitorPresenter.searchKeyWords("DYNAMIC",1);
            } else {
                dynamicSwitch.setSwitchTextAppearance(this, R.style.s_false);
                monitorPresenter.searchKeyWords("DYNAMIC",0);
            }
        });
        commentSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                commentSwitch.setSwitchTextAppearance(this, R.style.s_true);
                monitorPresenter.searchKeyWords("dynamic_comment",1);
            } else {
                commentSwitch.setSwitchTextAppearance(this, R.style.s_false);
                monitorPresenter.searchKeyWords("dynamic_comment",0);
            }
        });

        photoSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                photoSwitch.setSwitchTextAppearance(this, R.style.s_true);
                monitorPresenter.searchKeyWords("handbook",1);
            } else {
                photoSwitch.setSwitchTextAppearance(this, R.style.s_false);
                monitorPresenter.searchKeyWords("handbook",0);
            }
        });
        essarySwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                essarySwitch.setSwitchTextAppearance(this, R.style.s_true);
                monitorPresenter.searchKeyWords("experience",1);
            } else {
                essarySwitch.setSwitchTextAppearance(this, R.style.s_false);
                monitorPresenter.searchKeyWords("experience",0);
            }
        });
        shardEssarySwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                shardEssarySwitch.setSwitchTextAppearance(this, R.style.s_true);
                monitorPresenter.searchKeyWords("share",1);
            } else {
                shardEssarySwitch.setSwitchTextAppearance(this, R.style.s_false);
                monitorPresenter.searchKeyWords("share",0);
            }
        });
        chatSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                chatSwitch.setSwitchTextAppearance(this, R.style.s_true);
                monitorPresenter.searchKeyWords("chat",1);
            } else {
                chatSwitch.setSwitchTextAppearance(this, R.style.s_false);
                monitorPresenter.searchKeyWords("chat",0);
            }
        });
    }

    /**
     * Builds a new dialog on every call and stores it in addLabelDialog, which both button
     * handlers dismiss. The dialog ignores back presses and outside touches, so cancel and submit
     * are its only exits.
     */
    public final void openAddLabelDialog(int tagType) {
        addLabelDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.yyt_dialog_add_label, null);
        EditText contentTv = dialogView.findViewById(com.dalderen.qltbus.R.id.tv_content);


        dialogView.findViewById(com.dalderen.qltbus.R.id.clean_btn).setOnClickListener(v -> addLabelDialog.dismiss());
        // Submit trims the text; a non-empty result goes to addKeyWord with the given tag type and
        // closes the dialog, while blank or whitespace-only input keeps it open and shows a toast.
        dialogView.findViewById(com.dalderen.qltbus.R.id.submit_btn).setOnClickListener(v -> {
            String content = contentTv.getText().toString().trim();
            if (!content.isEmpty()) {
                monitorPresenter.addKeyWord(tagType, content);
                addLabelDialog.dismiss();
            } else {
                ToastUtil.INSTANCE.showLongToast(getString(R.string.tip_please_input_label));
            }
        });

        addLabelDialog.setContentView(dialogView);
        addLabelDialog.setCanceledOnTouchOutside(false);
        addLabelDialog.setCancelable(false);
        Window window = addLabelDialog.getWindow();
        // Window attributes are edited after setContentView and before show, so the size and
        // centering are in place when the dialog first appears.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(getResources().getDrawable(com.dalderen.qltbus.R.color.transparent));
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Width is the screen width minus dp2px(64): on a 1080 px wide screen where that call
        // returns 192, the dialog is 888 px wide, centered, with height wrapping its content.
        lp.width = screenWidth - DensityUtils2.dp2px(this, 64.0F);
        lp.gravity = Gravity.CENTER;
        lp.height = WRAP_CONTENT;
        window.setAttributes(lp);
        addLabelDialog.show();
    }


    /**
     * A successful add reloads every keyword list, so all five layouts are rebuilt through
     * showKeyWordList.
     */
    @Override
    public void showAddKeyWordResult(AddKeyWordBean result) {
        monitorPresenter.loadKeyWordList();
    }

    /**
     * With null data nothing changes. Otherwise each type list from the response is stored and
     * used directly, so each must be non-null and accept add(0, ...). The placeholder shifts real
     * keywords to positions 1 and up, the same positions DeleteLabelClickListener reads back from
     * that list. Each layout is then rebound with its current expanded flag.
     */
    @Override
    public void showKeyWordList(SentimentMonitoringKeyWrodBean keyWrodBean) {

        if (keyWrodBean.getData() != null) {
            if (keywordList == null) {
                keywordList = new ArrayList();
            } else {
                keywordList.clear();
            }
            // The empty entry at index 0 is shown as the add button
            type1List = keyWrodBean.getData().getType1();
            type1List.add(0, new SentimentMonitoringTypeBean());
            type2List = keyWrodBean.getData().getType2();
            type2List.add(0, new SentimentMonitoringTypeBean());
            type3List = keyWrodBean.getData().getType3();
            type3List.add(0, new SentimentMonitoringTypeBean());
            type4List = keyWrodBean.getData().getType4();
            type4List.add(0, new SentimentMonitoringTypeBean());
            type6List = keyWrodBean.getData().getType6();
            type6List.add(0, new SentimentMonitoringTypeBean());
            bindTags(tagLayout1, type1List, 1, expandedTag1);
            bindTags(tagLayout2, type2List, 2, expandedTag2);
            bindTags(tagLayout3, type3List, 3, expandedTag3);
            bindTags(tagLayout4, type4List, 4, expandedTag4);
            bindTags(tagLayout6, type6List, 6, expandedTag6);
        }
    }

    /**
     * Per-type expanded flags toggled by onViewClicked; they are not reset on reload, so a layout
     * that was expanded stays expanded after an add or delete.
     */
    public boolean expandedTag1 = false;
    public boolean expandedTag2 = false;
    public boolean expandedTag3 = false;
    public boolean expandedTag4 = false;
    public boolean expandedTag6 = false;

    /**
     * A null list returns without touching the layout. A collapsed list longer than 16 entries
     * shows only the first 16, placeholder included: with the placeholder plus 19 keywords (20
     * entries) the add button and 15 keywords show. An expanded list, or one of 16 or fewer, is
     * shown whole. subList is a view backed by the stored list, not a copy.
     */
    public final void bindTags(TagFlowLayout tagLayout, List<SentimentMonitoringTypeBean> keywords, int tagType, boolean expanded) {
        if (keywords == null) {
            return;
        }
        List<SentimentMonitoringTypeBean> displayList = keywords;

        // Collapsed lists show at most 16 tags
        if (keywords.size() > 16 && !expanded) {
            displayList = keywords.subList(0, 16);
        }

        // The same list serves as the adapter's data and its dataList, so a view's position
        // indexes both alike.
        adapter = new LabelAdapter(this, displayList, tagLayout, displayList, expanded, tagType);
        tagLayout.setAdapter(adapter);

    }


    /**
     * Finds the views and wires the back arrow and five expand toggles to onViewClicked. Intent
     * extras preset three switches, with a missing extra read as 0 (off), and communityFilter sets
     * the dynamic switch; the presenter requests that follow load the server's switch states and
     * keyword lists.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        allSwitch = findViewById(R.id.switch_all);
        messageSwitch = findViewById(R.id.switch_message);
        dynamicSwitch = findViewById(R.id.switch_dynamic);
        commentSwitch = findViewById(R.id.switch_comment);
        photoSwitch = findViewById(R.id.switch_photo);
        essarySwitch = findViewById(R.id.switch_essary);
        shardEssarySwitch = findViewById(R.id.switch_shard_essary);
        chatSwitch = findViewById(R.id.switch_chat);
        tagLayout1 = findViewById(R.id.tag_fl1);
        tagLayout2 = findViewById(R.id.tag_fl2);
        tagLayout3 = findViewById(R.id.tag_fl3);
        tagLayout4 = findViewById(R.id.tag_fl4);
        tagLayout6 = findViewById(R.id.tag_fl6);
        tempLayout = findViewById(R.id.temp_ll);
        tagShow1 = findViewById(R.id.tag_show1);
        tagShow2 = findViewById(R.id.tag_show2);
        tagShow3 = findViewById(R.id.tag_show3);
        tagShow4 = findViewById(R.id.tag_show4);
        tagShow6 = findViewById(R.id.tag_show6);


        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tag_show1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tag_show2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tag_show3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tag_show4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tag_show6).setOnClickListener(this::onViewClicked);


        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("设置");
        int allFliter = getIntent().getIntExtra("allFilter", 0);
        int communityFliter = getIntent().getIntExtra("communityFilter", 0);
        int noticeFliter = getIntent().getIntExtra("noticeFilter", 0);
        allSwitch.setChecked(allFliter == 1);
        dynamicSwitch.setChecked(communityFliter == 1);

        messageSwitch.setChecked(noticeFliter == 1);
        monitorPresenter.loadMonitoringSwitch();
        monitorPresenter.loadKeyWordList();

        // LabelAdapter inflates tags through this field, so it must be set before showKeyWordList
        // binds any layout.
        inflater = LayoutInflater.from(this);

    }

    /**
     * A successful delete reloads every keyword list, which rebuilds all five layouts with the
     * deleted tag gone.
     */
    @Override
    public void showRemoveKeyWordResult(ResultBean result) {
        monitorPresenter.loadKeyWordList();
    }

    /**
     * The back arrow finishes the activity. Each tag_show view flips its type's expanded flag,
     * swaps its arrow between up and down and its text between collapse and expand all, then
     * rebinds that layout from the stored list so the 16-tag cap is lifted or applied again. If
     * that list has not loaded yet, bindTags returns on null and only the toggle changes.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_img) {
            finish();
        } else if (v.getId() == R.id.tag_show1) {
            if (!expandedTag1) {
                tagShow1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_up_icon), null);
                tagShow1.setText("收起");
                expandedTag1 = true;
            } else {

                expandedTag1 = false;
                tagShow1.setText("展开全部");
                tagShow1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_down_icon), null);
            }
            if (tagLayout1.getAdapter() != null) {
                tagLayout1.getAdapter().notifyDataChanged();
            }
            bindTags(tagLayout1, type1List, 1, expandedTag1);
        } else if (v.getId() == R.id.tag_show2) {

            if (!expandedTag2) {
                tagShow2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_up_icon), null);
                tagShow2.setText("收起");
                expandedTag2 = true;
            } else {
                expandedTag2 = false;
                tagShow2.setText("展开全部");
                tagShow2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_down_icon), null);
            }
            bindTags(tagLayout2, type2List, 2, expandedTag2);
        } else if (v.getId() == R.id.tag_show3) {
            if (!expandedTag3) {
                tagShow3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_up_icon), null);
                tagShow3.setText("收起");
                expandedTag3 = true;
            } else {
                expandedTag3 = false;
                tagShow3.setText("展开全部");
                tagShow3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_down_icon), null);
            }
            bindTags(tagLayout3, type3List, 3, expandedTag3);
        } else if (v.getId() == R.id.tag_show4) {

            if (!expandedTag4) {
                tagShow4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_up_icon), null);
                tagShow4.setText("收起");
                expandedTag4 = true;
            } else {
                expandedTag4 = false;
                tagShow4.setText("展开全部");
                tagShow4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_down_icon), null);
            }
            bindTags(tagLayout4, type4List, 4, expandedTag4);
        } else if (v.getId() == R.id.tag_show6) {
            if (!expandedTag6) {
                tagShow6.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_up_icon), null);
                tagShow6.setText("收起");
                expandedTag6 = true;
            } else {
                expandedTag6 = false;
                tagShow6.setText("展开全部");
                tagShow6.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.sentiment_down_icon), null);
            }
            bindTags(tagLayout6, type6List, 6, expandedTag6);
        }
    }
}
