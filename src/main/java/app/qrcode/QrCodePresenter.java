/*
 * Calls ApiRepository for a QR code lookup by depot and code, and for a resource status by id.
 * Each request runs through RxSchedulers.applySchedulers() and is registered through addSubscrebe.
 * Results and errors are turned into QrCodeView callbacks. The two endpoints use different success
 * codes: 1 for the QR code and 200 for the status.
 */
package app.qrcode;

import com.demo.module_yyt_public.bean.QRCodeBean;
import com.demo.module_yyt_public.bean.StatusBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.api2.ApiRepository;

public class QrCodePresenter extends BasePresenter {
    /**
     * The view must be set before any request completes, because every handler calls it without a
     * null check.
     */
    public QrCodeView view;

    public QrCodePresenter(QrCodeView view) {
        this.view = view;
    }


    public void requestQrCode(String depotId, String code) {
        addSubscrebe(ApiRepository.getInstance()
                .loadAccount(depotId, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        this::handleQrCodeResult,
                        this::handleQrCodeError
                )
        );
    }

    public void requestStatus(String resourceId) {
        addSubscrebe(ApiRepository.getInstance()
                .loadResourceById(resourceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        this::handleStatusResult,
                        this::handleStatusError
                )
        );
    }

    public final void handleQrCodeResult(QRCodeBean bean) {
        // Status 0 with error code USER_NOT_LOGIN is passed to onTokenFail; the literal-first
        // equals also handles a null error code.
        if (bean.getStatus() == 0 && "USER_NOT_LOGIN".equals(bean.getErrorCode())) {
            onTokenFail(view);
        } else if (bean.getStatus() == 1) {
            view.onQrCodeLoaded(bean);
        } else if (bean.getStatus() == 500) {
            view.onError(StringUtils.getSafeErrorMessage(bean.getMessage()));
        } else {
            view.onError(bean.getMessage());
        }
    }

    public final void handleQrCodeError(Throwable throwable) {
        view.onError(StringUtils.getErrorMessage(throwable));
    }

    public final void handleStatusResult(StatusBean bean) {
        if (bean.getStatus() == 200) {
            view.onStatusSuccess(bean);
        } else if (bean.getStatus() == 500) {
            view.onStatusError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            view.onStatusError(bean.getMsg());
        }
    }

    public final void handleStatusError(Throwable throwable) {
        // A failed status request reports through onError, not onStatusError, so the view receives
        // it the same way as a QR code failure.
        view.onError(StringUtils.getErrorMessage(throwable));
    }
}
