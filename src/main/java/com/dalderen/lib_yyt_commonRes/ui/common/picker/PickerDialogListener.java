package com.dalderen.lib_yyt_commonRes.ui.common.picker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives a picker title, the option strings, a default index and a callback; hide closes the picker.
 */
public interface PickerDialogListener {

    void onPick(String title, List<String> timeType, int defaultPosition, Function1<List<Integer>, Unit> pickerCallback);

    void hide();


}
