/*
 * Stores a printer's reported versions, print head figures and RFID support, starting every field
 * at a sentinel ("-1", -1, -2 or false) that stands until a setter runs. refreshData restores
 * exactly those starting values and setData copies all eight fields from another instance, so one
 * object can be reset or overwritten in place rather than replaced.
 */
package com.melbebex.www.jcprintersdk.bean;

/**
 * 打印机信息
 */
public class PrinterInfo {

    private String printerSoftwareVersion = "-1";                // 打印机软件版本
    private String printerHardwareVersion = "-1";                // 打印机硬件版本
    private int printerHeadWidth = -1;                          // 打印头宽度
    private int printingAccuracy = -1;                          // 打印精度
    private int printHeadAlignment = -1;                        // 打印对齐
    private boolean isSupportRfid = false;                      // 是否支持RFID
    /**
     * Starts at -2, unlike the -1 of the other int fields, so its unset value can be told apart
     * from a -1 that a setter stores.
     */
    private int isSupportGetPrinterInfo = -2;                   // 是否支持获取打印机信息
    private boolean isPrinterSupportrWriteRfid = false;         // 打印机是否支持写入RFID

    public PrinterInfo() {

    }

    public int getIsSupportGetPrinterInfo() {
        return isSupportGetPrinterInfo;
    }

    public int getPrintHeadAlignment() {
        return printHeadAlignment;
    }

    public String getPrinterHardwareVersion() {
        return printerHardwareVersion;
    }

    /**
     * Parses the stored string on each call: the default "-1" gives -1.0, "1.5" gives 1.5, text
     * that is not a number throws NumberFormatException, and a null stored through the setter
     * throws NullPointerException.
     */
    public double getPrinterHardwareVersionNumber() {
        return Double.parseDouble(printerHardwareVersion);
    }

    public String getPrinterSoftwareVersion() {
        return printerSoftwareVersion;
    }

    /**
     * Same parsing rules as getPrinterHardwareVersionNumber, applied to the software version
     * string.
     */
    public double getPrinterSoftwareVersionNumber() {
        return Double.parseDouble(printerSoftwareVersion);
    }

    public boolean isPrinterSupportrWriteRfid() {
        return isPrinterSupportrWriteRfid;
    }

    public boolean isSupportRfid() {
        return isSupportRfid;
    }

    public int getPrinterHeadWidth() {
        return printerHeadWidth;
    }

    public int getPrintingAccuracy() {
        return printingAccuracy;
    }

    /**
     * Must keep the same values as the field initializers so a reset object matches a freshly
     * constructed one; a field added to the class needs a line here, in setData and in toString.
     */
    public void refreshData() {
        this.printerSoftwareVersion = "-1";
        this.printerHardwareVersion = "-1";
        this.printerHeadWidth = -1;
        this.printingAccuracy = -1;
        this.printHeadAlignment = -1;
        this.isSupportRfid = false;
        this.isSupportGetPrinterInfo = -2;
        this.isPrinterSupportrWriteRfid = false;
    }

    /**
     * Copies field by field: a null info throws NullPointerException on the first line, the
     * version strings become shared references to the same immutable String objects, and the last
     * three fields are read directly because private access is allowed within the class.
     */
    public void setData(PrinterInfo info) {
        this.printerSoftwareVersion = info.getPrinterSoftwareVersion();
        this.printerHardwareVersion = info.getPrinterHardwareVersion();
        this.printerHeadWidth = info.getPrinterHeadWidth();
        this.printingAccuracy = info.getPrintingAccuracy();
        this.printHeadAlignment = info.getPrintHeadAlignment();
        this.isSupportRfid = info.isSupportRfid;
        this.isSupportGetPrinterInfo = info.isSupportGetPrinterInfo;
        this.isPrinterSupportrWriteRfid = info.isPrinterSupportrWriteRfid;
    }

    public void setIsSupportGetPrinterInfo(int isSupportGetPrinterInfo) {
        this.isSupportGetPrinterInfo = isSupportGetPrinterInfo;
    }

    public void setPrintHeadAlignment(int printHeadAlignment) {
        this.printHeadAlignment = printHeadAlignment;
    }

    public void setPrinterHardwareVersion(String printerHardwareVersion) {
        this.printerHardwareVersion = printerHardwareVersion;
    }

    public void setPrinterHeadWidth(int printerHeadWidth) {
        this.printerHeadWidth = printerHeadWidth;
    }

    public void setPrinterSoftwareVersion(String printerSoftwareVersion) {
        this.printerSoftwareVersion = printerSoftwareVersion;
    }

    public void setPrinterSupportrWriteRfid(boolean printerSupportrWriteRfid) {
        isPrinterSupportrWriteRfid = printerSupportrWriteRfid;
    }

    public void setPrintingAccuracy(int printingAccuracy) {
        this.printingAccuracy = printingAccuracy;
    }

    public void setSupportRfid(boolean supportRfid) {
        isSupportRfid = supportRfid;
    }

    @Override
    public String toString() {
        return "PrinterInfo{" +
                "printerSoftwareVersion='" + printerSoftwareVersion + '\'' +
                ", printerHardwareVersion='" + printerHardwareVersion + '\'' +
                ", printerHeadWidth=" + printerHeadWidth +
                ", printingAccuracy=" + printingAccuracy +
                ", printHeadAlignment=" + printHeadAlignment +
                ", isSupportRfid=" + isSupportRfid +
                ", isSupportGetPrinterInfo=" + isSupportGetPrinterInfo +
                ", isPrinterSupportrWriteRfid=" + isPrinterSupportrWriteRfid +
                '}';
    }
}
