/*
 * Feeds a two-level list view from two parallel lists: group titles and, at the same index, that
 * group's child entries. Group and child rows are inflated once and then reused, with a tagged
 * holder caching their text views so rebinding skips view lookups. Each child row shows its name
 * and turns white when its selected flag is set, light grey otherwise. Counts, items and ids are
 * read straight from the lists, so the caller must refresh the adapter after changing them.
 */
package com.demo.module_yyt_public.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.module_yyt_public.R;

import java.util.ArrayList;

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Index i of iData holds the children of gData's group i; iData needs at least as many lists
     * as gData has groups, or child lookups for the missing groups throw.
     */
    private ArrayList<Group>  gData ;
    private ArrayList<ArrayList<Item>>  iData ;
    private Context mContext ;

    public MyBaseExpandableListAdapter(ArrayList<Group>   gData, ArrayList<ArrayList<Item>>  iData, Context mContext) {
        this.gData = gData;
        this.iData = iData;
        this.mContext = mContext;
    }

    /**
     * 子选项布局绑定
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem vHolder ;

        // A null convertView means no recycled row, so a new one is inflated and its holder is
        // stored as the tag; otherwise the holder from the earlier inflation is reused.
        if (convertView == null) {
            LayoutInflater infalter = LayoutInflater.from(mContext);
            convertView = infalter.inflate(R.layout.item_exlist_item, parent,false);
            vHolder = new ViewHolderItem();
            ViewHolderItem.setImgIcon(vHolder, (ImageView) convertView.findViewById(R.id.img_icon));
            ViewHolderItem.setTvName(vHolder, (TextView) convertView.findViewById(R.id.tv_name));
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolderItem) convertView.getTag();
        }
        ViewHolderItem.getTvName(vHolder).setText(iData.get(groupPosition).get(childPosition).getStandName());
        // The background is set on both branches because a recycled row may still carry the colour
        // of the child it showed before.
        if (iData.get(groupPosition).get(childPosition).isClick()) {
            ViewHolderItem.getTvName(vHolder).setBackgroundResource(R.color.white);
        }else{
            ViewHolderItem.getTvName(vHolder).setBackgroundResource(R.color.color_f5f5f5);
        }
        return convertView;
    }


    /**
     * @param groupPosition the position of the group for which the children
     *            count should be returned
     * @return 二级数据的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return iData.get(groupPosition).size();
    }

    /**
     * 一级数据的个数
     */
    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
       // Group rows follow the same inflate-or-reuse path as child rows, binding only the group
       // name.
       ViewHolderGroup vHolder ;
        if (convertView == null) {
            LayoutInflater infalter = LayoutInflater.from(mContext);
            convertView = infalter.inflate(R.layout.item_exlist_group,parent,false);
            vHolder = new ViewHolderGroup();
            ViewHolderGroup.setTvGroupName(vHolder, (TextView) convertView.findViewById(R.id.tv_group_name));
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolderGroup) convertView.getTag();
        }
        ViewHolderGroup.getTvGroupName(vHolder).setText(gData.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public Item getChild(int groupPosition, int childPosition) {
        return iData.get(groupPosition).get(childPosition);
    }

    @Override
    public Group getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they change when the lists change; hasStableIds returning
        // false tells the list not to rely on them.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report selectable so the list passes their clicks on to the activity's child
        // click listener.
        return true;
    }

    public static class ViewHolderItem {
        private ImageView img_icon;
        private TextView tv_name;

        public static TextView getTvName(ViewHolderItem vHolder) {
            return vHolder.tv_name;
        }

        public static void setImgIcon(ViewHolderItem vHolder, ImageView img_icon) {
            vHolder.img_icon = img_icon;
        }

        public static void setTvName(ViewHolderItem vHolder, TextView tv_name) {
            vHolder.tv_name = tv_name;
        }
    }
    public static class ViewHolderGroup {
        private TextView tv_group_name;

        public static TextView getTvGroupName(ViewHolderGroup vHolder) {
            return vHolder.tv_group_name;
        }

        public static void setTvGroupName(ViewHolderGroup vHolder, TextView tv_group_name) {
            vHolder.tv_group_name = tv_group_name;
        }
    }
}
