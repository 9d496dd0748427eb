/*
 * Binds a list of resource entries into rows that show each entry's name and a "格式：" line built
 * from the file types in its file list. When the constructor flag is 1, each row also shows a
 * badge holding the name broken over two lines. Row taps are passed on as the adapter position to
 * a listener, which must be set with setOnItemClickListener before any row is tapped.
 */
package com.demo.module_yyt_public.resource;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;

import java.util.List;

public class ResourceRightAdapter extends RecyclerView.Adapter<ResourceRightAdapter.ViewHolder> {

    private List<ResourceRightBean.DataDTO> list;
    private Context context;
    /**
     * Fixed at construction; only the value 1 makes the badge layout visible and fills its text.
     */
    private int isShowImage;//1代表 显示背景颜色，其他不显示
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row, which callers use to index the same
         * list they passed in.
         */
        public void OnClickParentListener(int child);
    }

    public ResourceRightAdapter(Context context, List<ResourceRightBean.DataDTO> list, int isShowImage) {
        this.context = context;
        this.list = list;
        this.isShowImage = isShowImage;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ResourceRightBean.DataDTO bean = list.get(position);
        if (bean != null) {
            holder.tv_title.setText(bean.getStandName());
            List<ResourceRightBean.DataDTO.FileListDTO> mList = bean.getFileList();
            if (isShowImage == 1) {
                holder.ll_resource_bg.setVisibility(View.VISIBLE);
                // 修改资源库背景颜色
                if (bean.getStandName() != null && !bean.getStandName().equals("")) {
                    // Names are split after the second character, so the badge shows at most four
                    // characters on two lines: "ABCDEF" gives "AB\nCD" and "ABC" gives "AB\nC".
                    // One- or two-character names stay on a single line.
                    if (bean.getStandName().length() >= 4) {
                        String temp1 = bean.getStandName().substring(0, 2);
                        String temp2 = bean.getStandName().substring(2, 4);
                        holder.tv_resource.setText(temp1 + "\n" + temp2);
                    } else if (bean.getStandName().length() == 3) {
                        String temp1 = bean.getStandName().substring(0, 2);
                        String temp2 = bean.getStandName().substring(2, 3);
                        holder.tv_resource.setText(temp1 + "\n" + temp2);
                    } else if (bean.getStandName().length() == 2) {
                        holder.tv_resource.setText(bean.getStandName().substring(0, 2));
                    } else if (bean.getStandName().length() == 1) {
                        holder.tv_resource.setText(bean.getStandName().substring(0, 1));
                    }

                }

            }

            // Each type name is prepended with a trailing comma, and that last comma is stripped
            // before display: types 1 then 2 give "WORD,PDF,", shown as "格式：WORD,PDF". Codes other
            // than 1 to 3 add nothing.
            if (mList != null) {
                String formatText = "";
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getFileType() == 1) {
                        formatText = "PDF," + formatText;
                    } else if (mList.get(i).getFileType() == 2) {
                        formatText = "WORD," + formatText;
                    } else if (mList.get(i).getFileType() == 3) {
                        formatText = "XLSX," + formatText;
                    }
                    // The text is rewritten on every pass, so the final pass leaves the full list.
                    // The empty check keeps substring from getting a negative end index.
                    if (!formatText.isEmpty()) holder.tv_type.setText("格式：" + formatText.substring(0, formatText.length() - 1));
                }
            }
            // position is captured at bind time, so the listener receives the index the row had
            // when it was last bound.
            holder.ll_resource.setOnClickListener(v -> {
                onItemClickListener.OnClickParentListener(position);
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_function_resource_layout, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up the row's title, format text, badge and clickable container once for each inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_type, tv_resource;
        // 资源库背景颜色
        LinearLayout ll_resource_bg;
        LinearLayout ll_resource;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            ll_resource = itemView.findViewById(R.id.ll_resource);
            // 资源库背景颜色
            ll_resource_bg = itemView.findViewById(R.id.ll_resource_bg);
            tv_resource = itemView.findViewById(R.id.tv_resource);
        }
    }
}
