package app.printer;

import android.content.Intent;

/**
 * 从 NFC 标签读出的打印机连接信息，交给 Printer.connectFromNfc 连接
 */
public class NfcResult {

    /** 读到标签时系统送来的 Intent（带 NDEF 消息） */
    public final Intent intent;

    public NfcResult(Intent intent) {
        this.intent = intent;
    }
}
