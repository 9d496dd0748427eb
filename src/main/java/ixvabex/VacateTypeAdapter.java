/*
 * BaseAdapter that shows each vacate type's getDValue in a single TextView. isShow picks between
 * bold 20sp text and regular 16sp text, always in the same grey.
 */
package ixvabex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.VacateTypeBean;

import java.util.List;

import util.ColorUtils;

public class VacateTypeAdapter extends BaseAdapter {
    public Context context;
    public List<VacateTypeBean.DataBean> data;

    public VacateTypeAdapter(Context context, List<VacateTypeBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        if (data == null) {
            return 0;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An existing convertView is reused, and a new row is inflated only when there is none.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.yyt_item_text, null);
        }
        TextView tv_item = convertView.findViewById(R.id.tv_item);
        VacateTypeBean.DataBean dataBean = data.get(position);
        tv_item.setText(dataBean.getDValue());
        // Both branches set color, bold and size, so a reused view never keeps the other branch's
        // style. For example, isShow true gives bold 20, false gives regular 16, and
        // setTextSize(int) uses sp units.
        if (!dataBean.isShow()) {
            tv_item.setTextColor(ColorUtils.getColor(context, R.color.color_666666));
            tv_item.getPaint().setFakeBoldText(false);
            tv_item.setTextSize(16);
        } else {
            tv_item.setTextColor(ColorUtils.getColor(context, R.color.color_666666));
            tv_item.getPaint().setFakeBoldText(true);
            tv_item.setTextSize(20);
        }
        return convertView;
    }
}
