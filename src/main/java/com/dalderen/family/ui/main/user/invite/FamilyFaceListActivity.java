/*
 * Lists the face photos stored for the current baby and starts the flow to add a new pickup family
 * member. initView turns on pull-to-refresh and triggers it, which asks InvitePresenter for the
 * faces; onFaceListLoaded or showFaceError then ends the refresh, and onRestart reloads the list.
 * The add image opens a dialog with a relation spinner. Each selection records the chosen name and
 * type and asks the presenter for the phone saved for that relation, which onPhoneListLoaded
 * writes into the dialog's phone field. Submit checks the number and routes to the face gathering
 * screen with the phone, relation and baby id.
 */
package com.dalderen.family.ui.main.user.invite;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.FamilyFaceListBean;
import com.dalderen.family.bean.FamilyPhoneBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.core.MainApplication;
import app.task.Router;

import java.util.List;

public class FamilyFaceListActivity extends BaseActivity<InvitePresenter> implements InviteView {

    public InvitePresenter presenter;

    public TextView titleTv;
    public XRecyclerView photoList;

    public EditText phoneEdit;

    /**
     * Last data delivered to onPhoneListLoaded, which may be null.
     */
    public FamilyPhoneBean.DataBean phoneData;
    /**
     * relationNames and relationTypes are parallel arrays indexed by the spinner position, so both
     * must keep the same length and order. Position 0 sends type 2, position 1 sends type 1, and
     * position 6, the last, sends type 7.
     */
    public String [] relationNames = {"爸爸","妈妈","爷爷","奶奶","外公","外婆","其他"};
    public int [] relationTypes = {2,1,3,4,5,6,7};
    /**
     * Hold the latest spinner selection; they stay null and 0 until onItemSelected first runs.
     */
    public String relationName;
    public int relationType;


    @Override
    public InvitePresenter initPresenter() {
        presenter = new InvitePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_family_face;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        photoList = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_img).setOnClickListener(this::onViewClicked);
        // The title count starts from the "photoNum" extra (0 if absent) and is replaced by the
        // server's count in onFaceListLoaded.
        int photoNum = getIntent().getIntExtra("photoNum", 0);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("接送家长人像库("+photoNum+")");

        // Only pull-to-refresh is active and onLoadMore is empty, so each load fetches the whole
        // list in one request.
        photoList.setLoadingMoreEnabled(false);
        photoList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadFamilyFaces(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());
            }

            @Override
            public void onLoadMore() {

            }
        });
        // refresh() fires onRefresh, which makes the first request; initData does not load
        // anything.
        photoList.refresh();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads whenever the activity is restarted after being stopped, such as on return from a
        // screen it opened.
        presenter.loadFamilyFaces(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.add_img) {
            showFamilyTypeDialog();
        }
    }

    public final void showFamilyTypeDialog() {
        View v = View.inflate(this, R.layout.yyt_fami_pop_family_select_type, null);
        Dialog fullDialog = new Dialog(this);
        Spinner mSpinnerView = v.findViewById(R.id.spinner_view);
        // Kept in a field because onPhoneListLoaded fills it later, after the request returns;
        // each new dialog replaces the reference.
        phoneEdit = v.findViewById(R.id.edit_phone);
        EditText relationEdit = v.findViewById(R.id.edit_relation);
        View lineView = v.findViewById(R.id.line1);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.yyt_fami_item_selete, relationNames);
        adapter.setDropDownViewResource(R.layout.yyt_fami_item_dropdown);
        // Offsets are given in dp and converted to pixels for the current screen density.
        mSpinnerView.setDropDownVerticalOffset(DensityUtils2.dpToPx(this, 50));
        mSpinnerView.setDropDownHorizontalOffset(DensityUtils2.dpToPx(this, 30));

        mSpinnerView.setAdapter(adapter);
        mSpinnerView.setSelection(0);

        mSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Runs on every selection and requests the phone saved for the selected type. The
            // phone field can therefore be overwritten after the user changes the relation.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 6 is the last entry; only then are the free-text relation field and its
                // divider line shown.
                if (position == 6) {
                    relationEdit.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                }else {
                    relationEdit.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                }
                //查询手机号
                presenter.loadFamilyPhones(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId(), relationTypes[position]);

                //获取选择项
                relationName = relationNames[position];
                relationType = relationTypes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        v.findViewById(R.id.dialog_close).setOnClickListener(vv -> {
            fullDialog.dismiss();
        });

        // An invalid number only logs and returns, leaving the dialog open. A valid one routes to
        // face gathering and then dismisses.
        v.findViewById(R.id.dialog_submit).setOnClickListener(vv -> {
            //校验手机号
            if (!StringUtils.isPhoneNumber(phoneEdit.getText().toString())){
                ConsoleLogUtils.logDebug("请输入正确的手机号");
                return;
            }
            //跳转到人脸采集
            Router.getInstance().build("/other/face/FaceGatherActivity")
                    .withString("phone", phoneEdit.getText().toString())
                    .withString("relationName",relationName)
                    .withInt("relationType",relationType)
                    .withInt("BabyId", MainApplication.Companion.requireInstance().getAppBean().getBaby().getId())
                    .navigate(vv.getContext());
            fullDialog.dismiss();
        });


        // A failure while getting or setting the window attributes is printed, and the dialog is
        // then not shown.
        try {
            fullDialog.setContentView(v);
            fullDialog.setCanceledOnTouchOutside(true);
            fullDialog.setCancelable(true);

            //获取对话框的窗体
            Window dialogWindow = fullDialog.getWindow();
            //获取窗体的数据
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Replaces the default dialog window background with transparent, so only the inflated
            // layout draws.
            dialogWindow.setBackgroundDrawable(getResources().getDrawable(com.dalderen.lib_yyt_commonRes.R.color.transparent));

            // The width is the screen width minus 102dp. For example, a 1080px-wide screen at
            // density 3 gives 1080 − 306 = 774px, centered, with the height wrapping the content.
            lp.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dpToPx(this,102);
            lp.gravity = Gravity.CENTER;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            fullDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFaceListLoaded(FamilyFaceListBean bean) {
        // Ends the pull indicator; showFaceError does the same on failure.
        photoList.refreshComplete();
        titleTv.setText("接送家长人像库("+bean.getData().getPhotoNum()+")");

        List<FamilyFaceListBean.DataBean.PhotosBean> faceData = bean.getData().getPhotos();
        // A new adapter is built on each load, so the list is replaced as a whole rather than
        // merged.
        FamilyFaceAdapter faceAdapter = new FamilyFaceAdapter(this, faceData);
        photoList.setAdapter(faceAdapter);
    }

    @Override
    public void showFaceError(String msg) {
        photoList.refreshComplete();
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onPhoneListLoaded(FamilyPhoneBean bean) {
        // Null data clears the field, so a relation with no saved phone does not keep the previous
        // relation's number.
        phoneData = bean.getData();
        if (bean.getData()!= null){
            phoneEdit.setText(bean.getData().getPhone());
        }else {
            phoneEdit.setText("");
        }
    }
}
