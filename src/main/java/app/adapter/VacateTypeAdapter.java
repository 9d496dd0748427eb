/*
 * Lists VacateTypeBean.DataBean items as single text rows, each showing the item's dValue. Items
 * whose isShow is true are drawn bold at size 20, and the others plain at size 16, both in the
 * same grey. getView reuses convertView when the list passes one in.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.bean.VacateTypeBean;

import java.util.List;

public class VacateTypeAdapter extends BaseAdapter {
    public Context context;
    public List<VacateTypeBean.DataBean> items;

  public VacateTypeAdapter(Context context, List<VacateTypeBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Unlike getItem, this does not check for null, so items must be non-null whenever the
        // list asks for the count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // With a null list this returns the boxed Integer 0 instead of a DataBean.
        return items == null ? 0 : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null ) {
            convertView = View.inflate(context, R.layout.yyt_item_text, null);
        }
        TextView tv_item= (TextView) convertView.findViewById(R.id.tv_item);
        VacateTypeBean.DataBean itemBean = items.get(position);
        tv_item.setText(itemBean.getdValue());
        // Both branches set the colour, bold flag and size because rows are reused. Setting them
        // in only one branch would let a recycled row keep the previous item's style.
        if (!itemBean.isShow()) {
            tv_item.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            tv_item.getPaint().setFakeBoldText(false);
            // setTextSize with a plain float is measured in sp.
            tv_item.setTextSize(16);
        }else{
            tv_item.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            tv_item.getPaint().setFakeBoldText(true);
            tv_item.setTextSize(20);
        }
        return convertView;
    }

}
