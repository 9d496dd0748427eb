/*
 * Lists a baby's family, treating the first two entries as parents and the rest as other members,
 * and invites unlinked members through a WeChat web-page message. initView sets the title and asks
 * the presenter for the family list. onBabyListLoaded fills both RecyclerViews and wires their
 * taps to the share popup, or, for the trailing extra row, to a dialog that adds a new relation.
 * submitRelation sends the typed relation to the presenter, and onRelationAdded calls
 * loadSmsInviteList and sends an invitation for the new relation. The baby and login details all
 * come from the application's app bean.
 */
package com.dalderen.family.ui.main.user.invite;

import android.app.ActionBar;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.dalderen.family.R;
import com.dalderen.family.bean.AddRelationBean;
import com.dalderen.family.bean.BabyFamilyListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ShareFamilyActivity extends BaseActivity<InvitePresenter> implements InviteView {

    public LinearLayout containerLayout;

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_share_family;
    }

    public TextView titleText;
    public RecyclerView parentRecyclerView, familyRecyclerView;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = findViewById(R.id.title_tv);
        parentRecyclerView = findViewById(R.id.parent_rect_view);
        familyRecyclerView = findViewById(R.id.family_rect_view);
        containerLayout = findViewById(R.id.ll);//父容器
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.wx_btn).setOnClickListener(this::onViewClicked);
        // The count starts at 0 and is replaced with the server's number in onBabyListLoaded.
        titleText.setText(MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName() + "的家人(" + "0" + ")");
        titleText.setVisibility(View.VISIBLE);
        // Relies on presenter having already been assigned by initPresenter.
        presenter.loadBabyFamilyList(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());

    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        }

    }

    /**
     * Builds a dialog from yyt_fami_pop_family_type. Its submit button hands the typed text to
     * submitRelation, and its close button only dismisses the dialog.
     */
    public final void openRelationDialog() {
        Dialog dialog;
        View view = View.inflate(this, R.layout.yyt_fami_pop_family_type, null);
        dialog = new Dialog(this);
        EditText editText = view.findViewById(R.id.edit_relation);
        view.findViewById(R.id.dialog_close).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_submit).setOnClickListener(v -> submitRelation(editText, dialog, v));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // A transparent window background lets the layout's own drawable show instead of the
        // default dialog frame.
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(com.dalderen.lib_yyt_commonRes.R.color.transparent));
        // The width is the display width minus dp2px(102), that is 51 for each side. On a
        // 1080-pixel display where that call gives 306, the dialog is 774 pixels wide and centred.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dp2px(this, 51 + 51);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    public final void openSharePopup(BabyFamilyListBean.DataBean.FamilyBean item) {

        View view = View.inflate(this, R.layout.yyt_fami_pop_share, null);
        // The popup is full-screen and focusable, so it covers the activity and takes input until
        // it is dismissed. Clipping is turned off so its window may extend past the normal screen
        // bounds.
        PopupWindow popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation((View) findViewById(R.id.ll),
                Gravity.TOP, 0, 0);
        // The popup's own wx_btn sends the invitation for the item that opened it, then closes the
        // popup.
        View childStatusBtn = view.findViewById(R.id.wx_btn);
        childStatusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWeChatInvitation(item);
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public InvitePresenter initPresenter() {
        // The field is set here as well as returned, because initView and the callbacks call
        // presenter directly.
        presenter = new InvitePresenter(this);
        return presenter;
    }

    public InvitePresenter presenter;

    @Override
    public void showBabyError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onBabyListLoaded(BabyFamilyListBean bean) {
        titleText.setText(MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName() + "的家人(" + bean.getData().getNum() + ")");
        // Nothing is bound when fewer than two entries arrive, so both lists keep their earlier
        // adapters, or none.
        if (bean.getData().getFamily().size() >= 2) {
            // The first two entries are taken as the parents. subList gives a view of the server
            // list, not a copy.
            List<BabyFamilyListBean.DataBean.FamilyBean> parents = bean.getData().getFamily().subList(0, 2);
            ParentAdapter parentAdapter = new ParentAdapter(this, parents);
            parentRecyclerView.setAdapter(parentAdapter);
            parentAdapter.setOnItemClickListener(new ParentAdapter.ParentClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only an entry with no bound user opens the share popup; tapping a linked
                    // parent does nothing.
                    if (parents.get(position).getBindingUser() == 0) {
                        openSharePopup(parents.get(position));
                    }
                }
            });

            List<BabyFamilyListBean.DataBean.FamilyBean> family = bean.getData().getFamily();

            // Copying into a new ArrayList lets the member sublist grow by one row without adding
            // to the server list behind the parents view. For example, five entries give parents 0
            // and 1 and members 2 to 4, and the added row makes four member rows.
            List<BabyFamilyListBean.DataBean.FamilyBean> allMembers = new ArrayList<>();
            allMembers.addAll(family);
            List<BabyFamilyListBean.DataBean.FamilyBean> otherMembers = allMembers.subList(2, allMembers.size());
            // 添加类型选项
            BabyFamilyListBean.DataBean.FamilyBean other = new BabyFamilyListBean.DataBean.FamilyBean();
            // relationType 7 makes FamilyMemberAdapter show other_icon for this trailing entry.
            other.setRelationType(7);
            other.setRelationName("其他");
            otherMembers.add(other);
            FamilyMemberAdapter memberAdapter = new FamilyMemberAdapter(this, otherMembers);
            familyRecyclerView.setAdapter(memberAdapter);
            memberAdapter.setOnItemClickListener(new FamilyMemberAdapter.FamilyMemberClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The last row is always the added entry, so tapping it opens the relation
                    // dialog. With four member rows, position 3 does this, and positions 0 to 2
                    // open the share popup only when unbound.
                    if (position == otherMembers.size() - 1) {
                        openRelationDialog();
                    } else {
                        if (otherMembers.get(position).getBindingUser() == 0) {
                            openSharePopup(otherMembers.get(position));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRelationAdded(AddRelationBean bean) {
        // The new relation is built as a FamilyBean holding only its name, type and id, which are
        // the fields sendWeChatInvitation reads from it.
        presenter.loadSmsInviteList(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId(), null);
        BabyFamilyListBean.DataBean.FamilyBean familyBean = new BabyFamilyListBean.DataBean.FamilyBean();
        familyBean.setRelationName(bean.getData().getRelationName());
        familyBean.setRelationType(bean.getData().getRelationType());
        familyBean.setId(bean.getData().getId());
        sendWeChatInvitation(familyBean);
    }

    public final void sendWeChatInvitation(BabyFamilyListBean.DataBean.FamilyBean bean) {
        // The photo path is first encoded with the platform default charset, then encoded again as
        // UTF-8. The UTF-8 result replaces the first one unless UTF-8 is reported unsupported.
        String photoPath = URLEncoder.encode(MainApplication.Companion.requireInstance().getAppBean().getBaby().getPhotoPath());
        try {
            photoPath = URLEncoder.encode(MainApplication.Companion.requireInstance().getAppBean().getBaby().getPhotoPath(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The query carries the inviter's login name; the baby's name, school, class, age and ids;
        // and the invited member's relation name, type and id.
        String url = "http://invite.example/#/invitation?inviterName=" + MainApplication.Companion.requireInstance().getAppBean().getLogin_name() + "&studentName=" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName() + "&kindergartenName=" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getSchoolName() + "&headImg=" + photoPath + "&class=" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getClassName() + "&age=" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getAge2() + "&companyId=" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getCompId() + "&relationName=" + bean.getRelationName() + "&relationType=" + bean.getRelationType() + "&schoolId=" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getSchoolId() + "&id=" + bean.getId() + "&studentId=" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getId();
        // Without the WeChat package installed, nothing is sent and only a debug log is written.
        if (CommonUtils.isPackageInstalled(this, "com.tencent.mm")) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = StringUtils.nullToEmpty(url);
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = StringUtils.formatPrice(MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName() + "的动态都在这里，快来加入吧~");
            msg.description = StringUtils.nullToEmpty("全家人共享宝贝在园生活点滴，\n\n共同见证宝贝健康成长");
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
            // The app icon bitmap is converted to bytes and used as the message thumbnail.
            msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true); // 设置缩略图
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // The request goes through the WeChat API object held by the application.
            MainApplication.Companion.requireInstance().getWxApi().sendReq(req);
        } else {
            ConsoleLogUtils.logDebug("未安装微信");

        }
    }

    public final void submitRelation(EditText editText, Dialog dialog, View v) {
        // Empty input is only logged. The dialog closes in either case, so the user must reopen it
        // to try again.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            ConsoleLogUtils.logDebug("请输入与宝宝关系");
        } else {
            // The name is stored in relationName and sent to addRelation with the current baby's
            // id.
            relationName = editText.getText().toString();
            presenter.addRelation(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId(), relationName);
        }

        dialog.dismiss();
    }

    public String relationName;
}
