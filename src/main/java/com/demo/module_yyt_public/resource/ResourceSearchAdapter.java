/*
 * Binds search results into rows that show each entry's name and a "格式：" line listing its file
 * types. Row taps are passed on as the adapter position to a listener, which must be set before
 * any row is tapped.
 */
package com.demo.module_yyt_public.resource;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;

import java.util.List;

public class ResourceSearchAdapter extends RecyclerView.Adapter<ResourceSearchAdapter.ViewHolder> {

    private List<ResourceSearchBean.DataDTO.ListDTO> list;
    private Activity context;
    private boolean isFirst = true;
    private int type;
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the tapped row's adapter position, which ResourceSearchActivity uses to index its
     * current result list.
     */
    public interface OnItemClickListener {
        public void OnClickParentListener(int child);
    }

    public ResourceSearchAdapter(Activity context, List<ResourceSearchBean.DataDTO.ListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // 无搜索结果时列表可能为空
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ResourceSearchBean.DataDTO.ListDTO bean = list.get(position);
        if (bean != null) {
            holder.tv_title.setText(bean.getStandName());
            List<ResourceSearchBean.DataDTO.ListDTO.FileListDTO> mList = bean.getFileList();
            // Each known type code 1, 2 or 3 is appended after a comma, so types 1 then 3 give
            // ",PDF,XLSX" and the row reads "格式：,PDF,XLSX". Other codes add nothing.
            if (mList != null) {
                String formatText = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getFileType() == 1) {
                        formatText = formatText + "," + "PDF";
                    } else if (mList.get(i).getFileType() == 2) {
                        formatText = formatText + "," + "WORD";
                    } else if (mList.get(i).getFileType() == 3) {
                        formatText = formatText + "," + "XLSX";
                    }
                    // The text is set on every pass, so the last pass leaves the complete list. A
                    // null or empty file list leaves tv_type unset here.
                    holder.tv_type.setText("格式：" + formatText);
                }
            }

            // position is captured when the row is bound, not read again when the row is tapped.
            holder.ll_resource.setOnClickListener(v -> {
                onItemClickListener.OnClickParentListener(position);
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_function_resource_search_layout, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Holds the title, format text and clickable row container, looked up once for each inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_type;
        LinearLayout ll_resource;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_resource = itemView.findViewById(R.id.ll_resource);
        }
    }
}
