/*
 * Feeds class names from RelevanceGardenBean.DataBean entries to a list widget, showing entries
 * whose isClick flag is set in bold 20sp text and others in plain 16sp text, both in the same grey
 * colour.
 */
package app.family;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.family.bean.RelevanceGardenBean;

import java.util.List;

import util.ColorUtils;

public class GardenClassAdapter extends BaseAdapter {
    public Context context;
    /**
     * Raw List; getView casts every element to RelevanceGardenBean.DataBean, so an element of
     * another type throws ClassCastException when its row is drawn.
     */
    public List items;

    public GardenClassAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();//返回数据的个数
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);//返回每个item的值 通过位置索引
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    //加载布局和显示数据
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; since both branches below set colour, boldness and size,
        // no styling from its previous item carries over.
        if (view == null) {
            view = View.inflate(context, R.layout.yyt_fami_item_text, null);
        }
        TextView textView = view.findViewById(R.id.tv_item);
        RelevanceGardenBean.DataBean dataBean = (RelevanceGardenBean.DataBean) items.get(i);
        textView.setText(dataBean.getClass_name());
        if (!dataBean.isClick()) {
            textView.setTextColor(ColorUtils.getColor(context, R.color.color_666666));
            textView.getPaint().setFakeBoldText(false);
            textView.setTextSize(16);
        } else {
            textView.setTextColor(ColorUtils.getColor(context, R.color.color_666666));
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(20);
        }
        return view;
    }
}
