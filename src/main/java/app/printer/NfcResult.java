package app.printer;

/**
 * 从 NFC 标签读出的打印机连接信息，交给 Printer.connectFromNfc 连接
 */
public class NfcResult {
}
