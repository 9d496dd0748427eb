/*
 * Callbacks the QR code presenter uses to deliver loaded data, status results and error messages.
 */
package app.qrcode;

import com.demo.module_yyt_public.bean.QRCodeBean;
import com.demo.module_yyt_public.bean.StatusBean;

public interface QrCodeView {
    void onQrCodeLoaded(QRCodeBean bean);
    void onStatusSuccess(StatusBean bean);
    void onStatusError(String errorMsg);
    void onError(String errorMsg);
}
