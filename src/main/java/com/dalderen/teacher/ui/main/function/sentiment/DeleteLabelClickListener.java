/*
 * Click handler for one tag's delete button: it stores the tapped position and the adapter's tag
 * type on the activity, then asks the presenter to remove the keyword whose id sits at that
 * position in the adapter's list.
 */
package com.dalderen.teacher.ui.main.function.sentiment;

import android.view.View;

public class DeleteLabelClickListener implements View.OnClickListener {
    public final LabelAdapter labelAdapter;
    public final int position;

    public DeleteLabelClickListener(LabelAdapter labelAdapter, int position) {
        this.labelAdapter = labelAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        labelAdapter.activity.selectedIndex = position;
        labelAdapter.activity.currentType = labelAdapter.tagType;
        labelAdapter.activity.monitorPresenter.removeKeyWord(labelAdapter.dataList.get(position).getId());
    }
}
