/*
 * Shows a scrolling list of menu sections, each a title above a grid of menu entries, and sends a
 * tap on a grid entry to MenuNavigator. The level used for that navigation is read once from the
 * application bean when the adapter is built. onCreateViewHolder inflates a row and
 * SectionViewHolder looks up its title and grid views. bindSection then fills those views and puts
 * a new MenuAdapter over the section's data on every bind. The click listener captures the bound
 * section, so onMenuItemClick looks up the tapped entry in that section's list by grid position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;
import com.dalderen.lib_yyt_commonRes.utils.MenuNavigator;
import com.dalderen.lib_yyt_commonRes.widget.MyGridView;

import java.util.List;

public class IndexSectionAdapter extends RecyclerView.Adapter {

    public List<AppMenuBean> sections;
    public Context context;
    public Activity activity;
    public String level;

    public IndexSectionAdapter(Context context, List<AppMenuBean> sections, Activity activity) {
        this.context = context;
        this.sections = sections;
        this.activity = activity;
        // Captured once here, so a level the application bean reports later is not seen by this
        // adapter.
        level = MainApplication.Companion.getInstance().getAppBean().getLEVEL();
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // A null root is passed, so viewGroup is not used to build the row.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_index, null, false);
        SectionViewHolder viewHolder = new SectionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindSection((SectionViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // A null section list shows as an empty list rather than failing.
        return sections == null ? 0 : sections.size();
    }

    /**
     * 界面绑定
     * */
    public void bindSection(SectionViewHolder viewHolder, int i) {
        AppMenuBean appMenuBean = sections.get(i);
        // For a null section nothing is set, so a recycled holder keeps the title, grid adapter
        // and listener of the row it showed before.
        if (appMenuBean != null) {
            viewHolder.titleView.setText(appMenuBean.getTitle());
            MenuAdapter menuAdapter = new MenuAdapter(context, appMenuBean.getData());
            viewHolder.gridView.setAdapter(menuAdapter);
            // The listener is replaced on each bind, so a recycled grid always sends taps to the
            // section that is bound now.
            viewHolder.gridView.setOnItemClickListener((parent, view1, position, id) -> onMenuItemClick(appMenuBean, parent, view1, position, id));
        }
    }

    /**
     * 根据等级判断要进行跳转的内容
     * */
    public final void onMenuItemClick(AppMenuBean appMenuBean, AdapterView<?> parent, View view, int position, long id) {
        List<MenuBean> data = appMenuBean.getData();
        // The grid position can be used as an index into data because MenuAdapter builds cell N
        // from menus.get(N) of this same list.
        MenuBean menuData = data.get(position);
        MenuNavigator.handleMenuClick(menuData,level,activity,context);
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        public MyGridView gridView;
        public TextView titleView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            gridView = (MyGridView) itemView.findViewById(R.id.index_menu_grid_view);
        }
    }

}
