/*
 * RecyclerView adapter that inflates one account item row per element of the given list. The
 * list's size alone sets the row count, and each bind is routed through bindItem with a cast
 * holder.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is held by reference, so changes to it appear only after the adapter is notified. A
     * null list makes getItemCount throw.
     */
    public final List items;

    public AccountAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }


    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take the parent's layout
        // params while RecyclerView does the attaching.
        View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_account_item, parent, false);
        return new AccountViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return items.size(); // 返回列表项的数量
    }

    public void bindItem(AccountViewHolder holder, int position) {
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AccountViewHolder instances.
        AccountViewHolder accountHolder = (AccountViewHolder) holder;
        bindItem(accountHolder, position); // 绑定数据到视图持有者
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
