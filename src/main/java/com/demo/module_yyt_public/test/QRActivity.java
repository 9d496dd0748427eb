package com.demo.module_yyt_public.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.QRCodeBean;
import com.demo.module_yyt_public.bean.StatusBean;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.event.ToCompScreenEvent;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import kotlin.Unit;
import util.ColorUtils;
import app.support.AppConstants;
import app.core.DeepLinks;
import app.core.MainApplication;
import eventbus.EventBusHelper;
import com.google.zxing.client.android.BeepManager;
import app.qrcode.QrCodePresenter;
import app.qrcode.QrCodeView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QRActivity extends BaseActivity<QrCodePresenter> implements QrCodeView {

    public ImageView leftImg;
    public TextView titleTv;
    public DecoratedBarcodeView zxingView;//识别框
    public EditText textInput;
    public ImageView addBtn;
    public LinearLayout editLl; //编辑框
    public RecyclerView rectView;
    public TextView btnLeft;
    public TextView btnRight;
    public TextView submitBtn;
    public String url;
    /**
     * Static, and overwritten by each scan or manual add; onQrCodeLoaded compares and stores this
     * value, so it must still hold the code whose request is being answered.
     */
    public static String code;
    public Intent intent;
    public boolean manualInput;
    /**
     * Checked first in handleCode; while it is false, every scan and intent result is ignored.
     */
    public boolean scanEnabled = true; // 标志变量，控制是否响应扫码结果
    /**
     * Depot sent with each item request; it comes from the "depotId" extra or, when that is empty,
     * from the first item the server returns.
     */
    public static String depotId;

    public BeepManager scanFeedback;

    public static QrCodePresenter presenter;
    public static WarehouseAdapter adapter;
    /**
     * Index-aligned with codeList: entry i of both lists describes the same collected item, which
     * removeItem and the duplicate check rely on.
     */
    public static ArrayList<QRCodeBean.DataBean.ListBean> beanList;
    public static ArrayList<String> codeList;
    public boolean flashOn;

    /**
     * Value 0 selects trace mode in handleCode; any other value selects collect mode.
     */
    public static int scanType = 0;

    /**
     * Gate that allows one scanner-triggered item request at a time; it is cleared when a request
     * is sent and set again by onQrCodeLoaded or onError.
     */
    public boolean requestReady = true;
    /**
     * True when the depot came from the launch intent, which stops removeItem from clearing it.
     */
    public boolean depotSet = false;
    // 从扫码内容中解析出的学校ID
    public String schoolId;

    @Override
    public QrCodePresenter initPresenter() {
        presenter = new QrCodePresenter(this);
        return presenter;
    }

    /**
     * Static entry point used by decodeCallback, so each decoded barcode reaches handleCode of the
     * given activity.
     */
    public static void dispatchResult(QRActivity activity, String result, boolean proceed) {
        activity.handleCode(result, proceed);
    }

    /**
     * Builds the lists, adapter, decoder and beep helper, and only runs when the repository
     * request in initView invokes its first callback. It returns null to satisfy the Kotlin Unit
     * function type.
     */
    public final Unit setupScanner() {
        beanList = new ArrayList<>();
        codeList = new ArrayList<>();
        adapter = new WarehouseAdapter(this, beanList);
        rectView.setAdapter(adapter);
        adapter.setOnDeleteListener(index -> removeItem(index));

        // Only QR and Code 128 symbols are decoded; other barcode types produce no result.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128);
        Intent intent = getIntent();
        // The camera ID is written into the launch intent so that initializeFromIntent picks
        // camera 0.
        intent.putExtra("SCAN_CAMERA_ID", 0);
        zxingView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        zxingView.initializeFromIntent(intent);
        // Continuous decoding reports every recognised code, so repeated hits are filtered later
        // by the throttle, the requestReady gate and the duplicate check.
        zxingView.decodeContinuous(decodeCallback);
        zxingView.getBarcodeView().setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        scanFeedback = new BeepManager(this);
        return null;
    }

    /**
     * Removes the same index from both parallel lists. When the last item goes, a depot learned
     * from a server reply is forgotten so the next reply can set a new one, and the submit button
     * hides.
     */
    private void removeItem(int position) {
        beanList.remove(position);
        codeList.remove(position);

        if (beanList.size() == 0) {
            if (!depotSet) depotId = null;
            submitBtn.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStatusSuccess(StatusBean bean) {

    }

    @Override
    public void onQrCodeLoaded(QRCodeBean bean) {
        // The gate is reopened first, so a reply of any shape lets the scanner request again.
        requestReady = true;
        if (TextUtils.isEmpty(depotId)) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                depotId = bean.getData().getList().get(0).getWarehouseId();
            }
        }
        if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            boolean flag = false;
            // Duplicate check: if codeList already holds the code just requested, nothing is
            // added. For example, scanning ABC twice gives one entry and an "already collected"
            // toast.
            for (int i = 0; i < beanList.size(); i++) {
                if (codeList.get(i).equals(code)) {
                    flag = true;
                    ToastUtil.show("该物品已采集");
                    break;
                }
            }
            if (flag == false) {
                // Only the first returned item is kept, paired with the code that was requested.
                QRCodeBean.DataBean.ListBean listBean = bean.getData().getList().get(0);
                codeList.add(code);
                beanList.add(listBean);
                textInput.setText("");
                ToastUtil.show("添加成功");
            }
            if (beanList.size() > 0) {
                submitBtn.setVisibility(View.VISIBLE);
            } else {
                submitBtn.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty reply is reported as a wrong code in manual mode, and as an item from
            // another depot when scanning.
            if (manualInput) {
                ToastUtil.show("物品编码错误");
            } else {
                ToastUtil.show("该物品不属于当前仓库，无法添加");
            }
        }
    }

    @Override
    public void onStatusError(String err) {

    }

    @Override
    public void onError(String err) {
        requestReady = true;
        ToastUtil.show(err);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_qr;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftImg = findViewById(R.id.left_img);
        titleTv = findViewById(R.id.title_tv);
        zxingView = findViewById(R.id.zxing_view);
        textInput = findViewById(R.id.text);
        addBtn = findViewById(R.id.add_btn);
        editLl = findViewById(R.id.edit_ll);
        rectView = findViewById(R.id.rect_view);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        submitBtn = findViewById(R.id.submit_btn);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_left).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_right).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("扫一扫");
        intent = getIntent();
        scanType = intent.getIntExtra("type", 0);
        // A non-empty depot from the caller stays fixed for the whole session.
        depotId = intent.getStringExtra("depotId");
        if (!TextUtils.isEmpty(depotId)) {
            depotSet = true;
        }
        // Scanner setup is handed to the repository request as its first callback; the second
        // callback does nothing.
        CommonUtils.INSTANCE.getRepository().request(this, () -> setupScanner(), () -> null);
        // A code can also arrive in the "result" extra; it is handled without the beep.
        handleIntentResult();
    }

    public final void handleIntentResult() {
        // This local name hides the static code field; only handleCode sets the field.
        String code = getIntent().getStringExtra("result");
        if (code == null || code.isEmpty()) return;
        handleCode(code, false);
    }

    public long lastTraceTime = 0;
    /**
     * Routes one code. Web addresses are forwarded at once; other values are split into a school
     * ID and a code, then handled by trace or collect mode. The proceed flag controls only the
     * beep and vibration.
     */
    public final void handleCode(String url, boolean proceed) {
        if (!scanEnabled) return;
        LogUtils.e("===============" + url);
        // 检查是否为URL链接
        if (url != null && (url.startsWith("https://") || url.startsWith("http://"))) {
            // The screen finishes, then the address, wrapped by DeepLinks.webUrl, is posted as a
            // ToCompScreenEvent.
            finish();
            String webUrl = DeepLinks.INSTANCE.webUrl(url, "", true, true, true, true, false);
            EventBusHelper.getDefault().post(new ToCompScreenEvent(webUrl, false));
            // 直接返回，不执行后序代码
            return;
        }
        this.url = url;
        if (proceed) scanFeedback.playBeepSoundAndVibrate();
        zxingView.setStatusText("");
        // 提取编码和学校ID
        String[] parts = this.url.split("/");
        if (parts != null && parts.length == 5) {
            // 提取 code
            code = parts[4];
            // 提取 schoolId
            schoolId = parts[3];
        } else {
            // 如果格式不匹配，直接使用整个 URL 作为 code
            code = this.url;
        }
        // 获取本地存储的 schoolId
        String localSchoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId() + "";
        // In trace mode, the school ID parsed from the code wins, and the one stored in the app is
        // the fallback.
        if (scanType == 0) {
            // 限制处理频率：1秒内只处理一次
            long now = System.currentTimeMillis();
            // Throttle: with lastTraceTime 4500 and now 5200, the gap is 700 ms, so the scan is
            // dropped; at 5600 it passes and becomes the new lastTraceTime.
            if (now - lastTraceTime < 1000) return;
            lastTraceTime = now;
            // 根据环境拼接 URL
            String currentUrl;
            // AppConstants.useLocalSocket picks the development trace host instead of the
            // production one.
            if (AppConstants.useLocalSocket) {
                currentUrl = "http://trace-dev.example/#/trace?schoolId=" + (!TextUtils.isEmpty(schoolId) ? schoolId : localSchoolId) + "&code=" + code;
            } else {
                currentUrl = "https://trace.example/#/trace?schoolId=" + (!TextUtils.isEmpty(schoolId) ? schoolId : localSchoolId) + "&code=" + code;
            }
            finish();
            String webUrl = DeepLinks.INSTANCE.webUrl(currentUrl, "", false, true, true, true, false);
            EventBusHelper.getDefault().post(new ToCompScreenEvent(webUrl, false));
            // 直接返回，不执行后序代码
            return;
        } else {
            // In collect mode, scans that arrive while a request is still pending are dropped, not
            // queued.
            if (requestReady) {
                requestReady = false;
                presenter.requestQrCode(depotId, code);
            }
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance to consume a key; unhandled keys fall back to the
        // default handling.
        if (zxingView.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before handleIntentResult, which reads getIntent; otherwise the old
        // extras would be read again.
        setIntent(intent);
        handleIntentResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera preview is paused and resumed along with the activity.
        zxingView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        zxingView.resume();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.add_btn) {
            // Manual add skips the requestReady gate and the throttle, so it sends a request on
            // every tap.
            if (TextUtils.isEmpty(textInput.getText().toString())) {
                ToastUtil.show("请输入物品编号");
                return;
            }
            code = textInput.getText().toString();
            presenter.requestQrCode(depotId, code);
        } else if (id == R.id.btn_left) {
            // Toggles between camera and text entry; manualInput also picks the error text used in
            // onQrCodeLoaded.
            if (!manualInput) {
                manualInput = true;
                textInput.setText("");
                zxingView.setVisibility(View.GONE);
                editLl.setVisibility(View.VISIBLE);
                btnLeft.setText("扫码采集");
            } else {
                manualInput = false;
                zxingView.setVisibility(View.VISIBLE);
                editLl.setVisibility(View.GONE);
                btnLeft.setText("手动输入");
            }
        } else if (id == R.id.btn_right) {
            if (!flashOn) {
                // If turning the torch on throws, the state and label stay at off; the off branch
                // mirrors this.
                try {
                    zxingView.setTorchOn();
                    flashOn = true;
                    btnRight.setText("关闭闪光灯");
                } catch (Exception e) {
                    flashOn = false;
                    btnRight.setText("开启闪光灯");
                }
            } else {
                try {
                    zxingView.setTorchOff();
                    flashOn = false;
                    btnRight.setText("开启闪光灯");
                } catch (Exception e) {
                    btnRight.setText("关闭闪光灯");
                    flashOn = true;
                }
            }
        } else if (id == R.id.submit_btn) {
            // Collected codes go back under "name" with result code 1001, reusing the launch
            // intent, which also carries the SCAN_CAMERA_ID written in setupScanner.
            intent.putStringArrayListExtra("name", codeList);
            setResult(1001, intent);
            finish();
        }
    }


    public BarcodeCallback decodeCallback = new BarcodeCallback() {
        @Override
        public void possibleResultPoints(List points) {
        }

        @Override
        public void barcodeResult(BarcodeResult barcodeResult) {
            String result = barcodeResult.getText();
            // Decoded text goes through dispatchResult with proceed set to true, so camera hits
            // beep and vibrate.
            dispatchResult(QRActivity.this, result, true);
        }

    };

}
