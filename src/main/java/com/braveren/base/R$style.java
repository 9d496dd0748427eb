/*
 * Integer ids for three style resources, two for an action sheet dialog and one for alerts.
 */
package com.braveren.base;

public final class R$style {
    public static final int ActionSheetDialogAnimation = 2132017152;
    public static final int ActionSheetDialogStyle = 2132017153;
    public static final int AlertDialog = 2132017155;
}
