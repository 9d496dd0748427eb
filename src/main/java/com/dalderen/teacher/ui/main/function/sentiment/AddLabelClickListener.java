/*
 * Click handler for a tag layout's add button: it records the adapter's tag type on the activity
 * as the current type, then opens the add-keyword dialog for that type.
 */
package com.dalderen.teacher.ui.main.function.sentiment;

import android.view.View;

public class AddLabelClickListener implements View.OnClickListener {
    public final LabelAdapter labelAdapter;

    public AddLabelClickListener(LabelAdapter labelAdapter) {
        this.labelAdapter = labelAdapter;
    }

    @Override
    public void onClick(View v) {
        labelAdapter.activity.currentType = labelAdapter.tagType;
        labelAdapter.activity.openAddLabelDialog(labelAdapter.tagType);
    }
}
