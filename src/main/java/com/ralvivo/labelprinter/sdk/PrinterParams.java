/*
 * Bundles print settings whose constructor defaults are space 5, chroma 6, both offsets 0 and
 * pageType 0.
 */
package com.ralvivo.labelprinter.sdk;

public class PrinterParams {

    public int space;   //步距
    public int chroma;  //打印浓度

    public int offsetV;
    public int offsetH;

    public int pageType;

    public PrinterParams() {
        space = 5;
        chroma = 6;
        offsetV = 0;
        offsetH = 0;
        pageType = 0;
    }

}
