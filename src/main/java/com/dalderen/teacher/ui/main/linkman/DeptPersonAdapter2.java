/*
 * Lists department staff as selectable rows, each with a head photo, up to two class names, a
 * role, an employee name and a check box whose background mirrors the item's select flag. Each
 * item is cast to DeptPersonBean.DataBean, and onBindViewHolder forwards every holder to bindItem.
 * A tap on the check box passes the position to OnPersonSelectListener. bindItem only reads
 * isSelect and never changes it, so the listener has to flip the flag and trigger a rebind for the
 * image to change. onCreateViewHolder inflates the same layout whatever viewType is.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.bean.DeptPersonBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;

import java.util.List;

import app.support.ImageLoader;

public class DeptPersonAdapter2 extends RecyclerView.Adapter {
    public Context context;
    public List items;
    public OnPersonSelectListener listener;
    /**
     * Comes from the constructor. Row creation does not branch on it.
     */
    public int viewType;
    public interface OnPersonSelectListener {
        void onSelect(int position);
    }
    /**
     * Read once from SpUtils at construction, with false as the default.
     */
    public boolean openIM = (boolean) SpUtils.getValue("IsOpenIM", false);

    public DeptPersonAdapter2(Context context, List items, int viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }

    public void setOnPersonSelectListener(OnPersonSelectListener listener) {
        this.listener = listener;
    }
    /**
     * Refers to whichever holder was bound last, not to any particular position.
     */
    public PersonViewHolder holder;


    /**
     * Needs a listener set through setOnPersonSelectListener, because the listener is called
     * without a null check.
     */
    private void onSelectClick(int position) {
        listener.onSelect(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }


    /**
     * Stores the holder in the holder field before use. getClassList must not return null, because
     * its size is read directly.
     */
    public void bindItem(PersonViewHolder holder, int position) {
        this.holder = holder;
        ImageLoader.loadWithDefaultHead(context,((DeptPersonBean.DataBean) items.get(position)).getHeadPic(), this.holder.headImage);
        List<DeptPersonBean.DataBean.ClassListBean> classList = ((DeptPersonBean.DataBean) items.get(position)).getClassList();
        // Shows at most two class names joined by "、", plus "..." when there are more. [A] gives
        // "A", [A,B] gives "A、B", and [A,B,C] gives "A、B...". An empty list clears this holder's
        // text.
        if (classList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < classList.size(); i++) {
                if (i == 0) {
                    builder.append(classList.get(0).getClassName());
                } else if (i == 1) {
                    builder.append("、").append(classList.get(1).getClassName());
                    if (classList.size() > 2) {
                        builder.append("...");
                    }
                    break;
                }
            }
            this.holder.classNameText.setText(builder.toString());
        } else {
            this.holder.classNameText.setText("");
        }
        // The role goes into roleText, whose view id is emp_name, and the employee name goes into
        // nameText.
        this.holder.roleText.setText(((DeptPersonBean.DataBean) items.get(position)).getRoleName());
        this.holder.nameText.setText(((DeptPersonBean.DataBean) items.get(position)).getEmpName());
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection image.
        if (((DeptPersonBean.DataBean) items.get(position)).isSelect()) {
            this.holder.selectCheck.setBackgroundResource(R.drawable.ic_dept_select);
        } else {
            this.holder.selectCheck.setBackgroundResource(R.drawable.ic_dept_unselect);
        }
        // Reports the position captured at bind time.
        this.holder.selectCheck.setOnClickListener(v -> onSelectClick(position));

    }

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's layout params are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.yyt_setting_dept_child_layout, null);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PersonViewHolder) holder, position);
    }

    /**
     * Holds references to the row layout's views. bindItem fills only headImage, nameText,
     * classNameText, roleText and selectCheck.
     */
    public static class PersonViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView nameText;
        public TextView classNameText;
        public TextView roleText;
        public ImageView callButton;
        public ImageView msgButton;
        public RecyclerView childRecycler;
        public ImageView selectIcon;
        public TextView groupText;
        public RelativeLayout deptARow;
        public RelativeLayout deptBRow;
        public RelativeLayout itemInfoRow;
        public TextView settingText;
        public CheckBox selectCheck;
        public PersonViewHolder(@NonNull View convertView) {
            super(convertView);
            headImage = convertView.findViewById(R.id.item_head);
            nameText = convertView.findViewById(R.id.item_name);
            classNameText = convertView.findViewById(R.id.item_class_name);
            roleText = convertView.findViewById(R.id.emp_name);
            callButton = convertView.findViewById(R.id.call_btn);
            msgButton = convertView.findViewById(R.id.msg_btn);
            childRecycler = convertView.findViewById(R.id.rect_view);
            selectIcon = convertView.findViewById(R.id.item_select_icon);
            groupText = convertView.findViewById(R.id.group_tv);
            deptARow = convertView.findViewById(R.id.rl_dept_a);
            deptBRow = convertView.findViewById(R.id.rl_dept_b);
            itemInfoRow = convertView.findViewById(R.id.rl_item_info);
            settingText = convertView.findViewById(R.id.tv_setting);
            selectCheck = convertView.findViewById(R.id.ck_setting_teacher);
        }
    }
}
