/*
 * Supplies one icon-and-label cell per MenuBean to a grid. The icon is loaded from the entry's
 * menu URL through ImageLoader, with error_icon as the fallback drawable. getView inflates a new
 * cell on every call and ignores convertView.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    public Context context;
    public List<MenuBean> menus;

    public MenuAdapter(Context context, List<MenuBean> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView and getItem are never asked for a position.
        return menus == null ? 0 : menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so the id passed to click listeners cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View holder = View.inflate(context, R.layout.yyt_frg_index_head_item, null);
        MenuBean menuBean = menus.get(position);
        // A null entry still returns the freshly inflated cell, which stays blank.
        if (menuBean != null) {
            ImageView menuImg = (ImageView) holder.findViewById(R.id.frg_indiana_head_item_img);
            TextView menuText = (TextView) holder.findViewById(R.id.frg_indiana_head_item_text);
            ImageLoader.loadUrl(context, menuBean.getMenuUrl(), R.drawable.error_icon, menuImg);
            menuText.setText(menus.get(position).getName());
        }
        return holder;
    }


}
