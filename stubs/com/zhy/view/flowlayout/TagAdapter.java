// Stand-in for TagAdapter (com.hyman:flowlayout-lib), not served by the registry.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes one tag view per item for a TagFlowLayout. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Builds the tags again from the (changed) list. */
    public void notifyDataChanged() {
        if (layout != null) layout.setAdapter(this);
    }
}
