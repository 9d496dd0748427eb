package com.dalderen.lib_yyt_commonRes.ui.common.picker;

import java.util.List;

/**
 * Receives a picker title, the option strings, a default index and a callback.
 */
public interface PickerDialogListener {

    void onPick(String title, List<String> timeType, int defaultPosition, PickerDialog.PickerCallback pickerCallback);


}
