/*
 * Print listener that PrintTask's endJob, cancelJob and commitJob each receive together with the
 * printer's streams.
 */
package com.melbebex.www.jcprintersdk.callback;

/**
 * 打印过程回调
 */
public interface PrintCallback {

    void onPrintProgress(int page);

    void onPrintPageCompleted();

    void onPageNumberReceivingTimeout();

    void onRibbonUsed(double ribbon);

    void onAbnormalResponse(int responseCode);
}
