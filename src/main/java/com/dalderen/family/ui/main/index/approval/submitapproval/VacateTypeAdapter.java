/*
 * Backs an AdapterView list of leave types with a plain BaseAdapter, one text row per
 * VacateTypeBean.DataBean. getView reuses convertView when one is given and styles each row from
 * the bean's isShow flag. Flagged rows are bold at 20 sp and the others regular at 16 sp, both in
 * the same colour.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.family.bean.VacateTypeBean;

import java.util.List;

import util.ColorUtils;

public class VacateTypeAdapter extends BaseAdapter {
    public Context context;
    public List dataList;

    public VacateTypeAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no view to recycle; a recycled view is restyled
        // below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.yyt_fami_item_text, null);
        }

        TextView textView = convertView.findViewById(R.id.tv_item);
        VacateTypeBean.DataBean itemData = (VacateTypeBean.DataBean) dataList.get(position);
        textView.setText(itemData.getDValue());
        // Both branches set colour, boldness and size, so a reused row never keeps the styling of
        // the type it showed before.
        if(!itemData.isShow()){
            textView.setTextColor(ColorUtils.getColor(context, R.color.color_666666));
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(16);
        }else {
            textView.setTextColor(ColorUtils.getColor(context, R.color.color_666666));
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(20);
        }
        return convertView;
    }
}
