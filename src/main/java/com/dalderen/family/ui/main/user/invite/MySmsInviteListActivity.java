/*
 * Lists the current baby's family rows for SMS invites, lets the user fill a row's phone from the
 * system contacts, and sends the valid numbers through InvitePresenter. initView loads the list,
 * filtered by the "type" extra when it is non-zero; otherwise it loads unfiltered and shows the
 * add-family row. onSmsListLoaded stores the rows and builds the adapter, whose callback records
 * the row index and opens the contact picker. onActivityResult then writes the picked number into
 * that row. The add-family dialog sends a new relation, and its success callback reloads the
 * unfiltered list.
 */
package com.dalderen.family.ui.main.user.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.family.bean.AddRelationBean;
import com.dalderen.family.bean.SmsInviteListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import app.core.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class MySmsInviteListActivity extends BaseActivity<InvitePresenter> implements InviteView{

    /**
     * Request code for the contact pick; onActivityResult checks only resultCode and data, not
     * this code.
     */
    public static final int GET_CONTACT_SUCCESS = 1;

    public InvitePresenter presenter;

    public TextView titleTv;
    public MyRecyclerView contactList;
    public TextView hintTv;
    public RelativeLayout addFamilyLayout;
    public InviteAdapter adapter;

    /**
     * Taken from the "type" extra; 0 means no filter and also shows the add-family row.
     */
    public int inviteType;

    /**
     * Rows from the last onSmsListLoaded, null until the first load arrives; add_btn returns early
     * while it is null.
     */
    public List<SmsInviteListBean.DataBean> smsInviteData;
    /**
     * Row whose callback opened the picker; it is set before startActivityForResult and read in
     * onActivityResult.
     */
    public int selectedIndex;


    @Override
    public InvitePresenter initPresenter() {
        presenter = new InvitePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_sms_invite_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = findViewById(R.id.title_tv);
        contactList = findViewById(R.id.rect_view);
        hintTv = findViewById(R.id.tv);
        addFamilyLayout = findViewById(R.id.add_family_rl);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_family_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_btn).setOnClickListener(this::onViewClicked);

        titleTv.setText(MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName()+"的家人");
        titleTv.setVisibility(View.VISIBLE);

        inviteType = getIntent().getIntExtra("type", 0);

        hintTv.setText("输入家人手机号，点击“立即添加”邀请家人一起来看"+ MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName()+"的最新照片和校园动态。");

        // A non-zero type hides the add row and passes the type as the filter; zero passes null.
        if (inviteType != 0) {
            addFamilyLayout.setVisibility(View.GONE);
            presenter.loadSmsInviteList(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId(), inviteType);
        }
        else {
            addFamilyLayout.setVisibility(View.VISIBLE);
            presenter.loadSmsInviteList(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId(), null);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result that carries data is handled, so a cancelled pick leaves the row
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();

            String phone = null;
            String name = null;

            // 获取内容解析者
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri,
                    new String[]{
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                    },
                    null, null, null);

            // The loop keeps the last row's values; if the cursor is empty, phone stays null and
            // the row's phone is set to null.
            while (cursor.moveToNext()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // Phone.DATA1 is the same column as Phone.NUMBER requested in the projection.
                phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
            }
            cursor.close();

            if (phone != null) {
                // Dashes become spaces, then all spaces are removed, e.g. "123-4567 890" becomes
                // "1234567890".
                phone = phone.replaceAll("-", " ").replaceAll(" ", "");
            }

            // Writes into the list the adapter shares, then redraws it so the row shows the new
            // number.
            smsInviteData.get(selectedIndex).setPhone(phone);
            adapter.notifyDataSetChanged();

        }
    }



    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.add_family_rl) {
            showAddFamilyDialog();
        } else if (id == R.id.add_btn) {
            if (smsInviteData == null){
                return;
            }
            //判断空数量和手机号长度
            List<String> phones = new ArrayList<>();
            // Only non-empty numbers of exactly 11 characters are kept; others are skipped
            // silently, and the list is submitted even when it ends up empty.
            for (int i = 0; i < smsInviteData.size(); i++) {
                if (!TextUtils.isEmpty(smsInviteData.get(i).getPhone())) {
                    if (smsInviteData.get(i).getPhone().length() == 11){
                        phones.add(smsInviteData.get(i).getPhone());
                    }
                }
            }
            presenter.submitSmsInvites(phones);
        }
    }

    private void showAddFamilyDialog() {
        View v = View.inflate(this, R.layout.yyt_fami_pop_family_type, null);
        Dialog fullDialog = new Dialog(this);

        EditText relationEdit = v.findViewById(R.id.edit_relation);

        v.findViewById(R.id.dialog_close).setOnClickListener(vv -> {
            fullDialog.dismiss();
        });

        v.findViewById(R.id.dialog_submit).setOnClickListener(vv -> {
            submitRelation(relationEdit, fullDialog,vv);
        });


        fullDialog.setContentView(v);
        fullDialog.setCanceledOnTouchOutside(true);
        fullDialog.setCancelable(true);

        //获取对话框的窗体
        Window dialogWindow = fullDialog.getWindow();
        //获取窗体的数据
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(com.dalderen.lib_yyt_commonRes.R.color.transparent));

        lp.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dpToPx(this,102);
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        fullDialog.show();
    }

    /**
     * Empty text only logs. The dialog closes either way, so the user must reopen it to retry.
     */
    public final void submitRelation(EditText relationEdit, Dialog fullDialog,View vv) {
        //提交关系
        if (TextUtils.isEmpty(relationEdit.getText().toString())) {
            ConsoleLogUtils.logDebug("请输入与宝宝关系");
        } else {
            presenter.addRelation(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId(), relationEdit.getText().toString());
        }

        fullDialog.dismiss();
    }

    @Override
    public void onSubmitSuccess(ResultBean bean) {
        // Both the success and error callbacks close the loading indicator through DialogUtils for
        // this activity.
        ConsoleLogUtils.logDebug("发送成功");
        DialogUtils.dismissLoading(this);
    }

    @Override
    public void showSubmitError(String msg) {
        ConsoleLogUtils.logDebug(msg);
        DialogUtils.dismissLoading(this);
    }

    @Override
    public void onRelationAdded(AddRelationBean bean) {
        // Reloads with a null type, whatever inviteType was.
        presenter.loadSmsInviteList(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId(), null);
    }

    @Override
    public void onSmsListLoaded(SmsInviteListBean bean) {
        smsInviteData = bean.getData();
        adapter = new InviteAdapter(this, smsInviteData);
        contactList.setAdapter(adapter);
        // Scrolling to the size of the list moves the view to its end.
        contactList.scrollToPosition(bean.getData().size());

        // The adapter's OnDeleteListener is used here to start a contact pick for the row at the
        // given index.
        adapter.setOnDeleteListener(new InviteAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int index) {
                MySmsInviteListActivity.this.selectedIndex = index;

                // 跳转到系统的联系人列表 获取选中联系人的信息
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Asks the picker for a phone data row, so the returned URI can be queried for its
                // display name and number.
                intent.setType("vnd.android.cursor.dir/phone_v2");
                startActivityForResult(intent, GET_CONTACT_SUCCESS);
            }
        });
    }

    @Override
    public void showSmsError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }
}
