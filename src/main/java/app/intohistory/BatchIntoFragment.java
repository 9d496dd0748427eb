/*
 * Shows a QR code that encodes a scan URL built from the signed-in school and employee ids, and
 * redraws it on pull-to-refresh. initPrepare creates the presenter, onCreateView inflates the
 * layout, onViewCreated binds qrImage, refreshLayout and the click listeners, and initData draws
 * the code and installs the refresh listener. initData reads qrImage and refreshLayout, which stay
 * null until onViewCreated has run.
 */
package app.intohistory;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.utils.BarcodeUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.core.MainApplication;
import app.support.AppConstants;

public class BatchIntoFragment extends BaseFragment<IntoHistoryPresenter> implements IntoHistoryView {

    public ImageView qrImage;
    public SmartRefreshLayout refreshLayout;
    public IntoHistoryPresenter presenter;

    public BatchIntoFragment() {
    }


    @Override
    public void initPrepare() {
        presenter = new IntoHistoryPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.yyt_frg_batch_into, container, false);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        qrImage = (ImageView) view.findViewById(R.id.zxing_img);
        refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) view.findViewById(R.id.sm_layout);
        //监听控件的id,绑定Listener点击事件
        view.findViewById(R.id.zxing_img).setOnClickListener(this::onShareClick);
        view.findViewById(R.id.shard_wx).setOnClickListener(this::onShareClick);
        view.findViewById(R.id.shard_qq).setOnClickListener(this::onShareClick);
    }

    @Override
    public void initData() {
        MainApplication.Companion companion = MainApplication.Companion;
        // The ids come from the app-wide bean; with school 12 and employee 34 the URL is
        // schoolScanUrl followed by 12&emplId=34.
        final int schoolId = companion.requireInstance().getAppBean().getSchoolId();
        final int empId = companion.requireInstance().getAppBean().getEmpId();
        final String scanUrl = AppConstants.schoolScanUrl + schoolId + "&emplId=" + empId;
        // Both sides are 200 dp converted to pixels for the current context, so the code keeps the
        // same physical size on any screen density.
        Bitmap mBitmap = BarcodeUtils.encodeQrCode(scanUrl, DensityUtils2.dip2px(getContext(), 200.0F), DensityUtils2.dip2px(getContext(), 200.0F));
        qrImage.setImageBitmap(mBitmap);
        // 下拉刷新时重新生成二维码
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Uses the ids captured when initData ran, so a refresh redraws the same code
                // instead of rereading the app bean.
                Bitmap mBitmap = BarcodeUtils.encodeQrCode(AppConstants.schoolScanUrl + schoolId + "&emplId=" + empId,
                        DensityUtils2.dip2px(getContext(), 200.0F), DensityUtils2.dip2px(getContext(), 200.0F));
                qrImage.setImageBitmap(mBitmap);
                // Ends the refresh header after a 1000 ms delay, once the new bitmap is set.
                refreshLayout.finishRefresh(1000);
            }
        });
    }

    /**
     * A click on the image returns without doing anything, a click on either share view only shows
     * a toast with a fixed message, and any other id is ignored.
     */
    public void onShareClick(View view) {
        int id = view.getId();
        if (id == R.id.zxing_img) {
            return;
        }
        if (id == R.id.shard_wx || id == R.id.shard_qq) {
            ToastUtil.show("待开发");
        }
    }

}
