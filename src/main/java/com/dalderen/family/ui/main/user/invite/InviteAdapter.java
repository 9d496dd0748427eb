/*
 * Renders SMS invite rows, each with a relation name and an editable phone, and writes accepted
 * phone edits back into that row's DataBean in the shared items list. onBindViewHolder hands off
 * to bindItem, which swaps the holder's text watcher so a recycled row stops reporting edits to
 * the item it showed before. Taps on the linkman view go to the registered OnDeleteListener with
 * the bound position.
 */
package com.dalderen.family.ui.main.user.invite;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.SmsInviteListBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference, so phone edits accepted by the row watchers change the caller's own list.
     */
    public List<SmsInviteListBean.DataBean> items;
    /**
     * Must be set before any linkman view is tapped, since the click handler calls it directly.
     */
    public OnDeleteListener deleteListener;

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public InviteAdapter(Context context, List<SmsInviteListBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data is available.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root ignores the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_sms_invite, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView relationView;
        public EditText phoneEdit;
        public TextView linkmanView;
        /**
         * The watcher now attached to phoneEdit, kept so the next bind can detach it first.
         */
        public TextWatcher phoneWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.relationView = itemView.findViewById(R.id.relation_select);
            this.phoneEdit = itemView.findViewById(R.id.phone_ed);
            this.linkmanView = itemView.findViewById(R.id.select_linkman);
        }
    }

    /**
     * 填充
     */
    public void bindItem(ViewHolder holder, int position) {
        SmsInviteListBean.DataBean item = items.get(position);
        holder.relationView.setText(item.getRelationName());
        // Detaching first stops the setText below from firing the old watcher and writing this
        // phone into the previously bound item.
        if (holder.phoneWatcher != null) {
            holder.phoneEdit.removeTextChangedListener(holder.phoneWatcher);
        }
        holder.phoneEdit.setText(item.getPhone());
        holder.linkmanView.setOnClickListener(v -> {
            deleteListener.onDelete(position);
        });
        holder.phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a text of exactly 11 characters is checked; shorter or longer input leaves
                // the item's phone unchanged. Typing the 11th character runs isPhoneNumber, and a
                // pass stores the text on the item.
                if (s != null && s.length() == 11) {
                    boolean isPhoneNumber = StringUtils.isPhoneNumber(s.toString());
                    if (isPhoneNumber) {
                        item.setPhone(s.toString());
                    }else {
                        ConsoleLogUtils.logDebug("请重新输入正确手机号");
                        // Clearing re-enters this watcher with length 0, which the length check
                        // ignores; the whole list is then rebound.
                        holder.phoneEdit.setText("");
                        notifyDataSetChanged();
                    }
                }
            }
        };
        // Attached after setText so loading the item's own phone does not run the check.
        holder.phoneEdit.addTextChangedListener(holder.phoneWatcher);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
