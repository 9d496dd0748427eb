/*
 * Lists HDBean entries as rows of yyt_item_operation_details showing name, publish time and an
 * HTML-styled original price, and turns a row click into a preview of the entry's first attached
 * file. The click checks, in order, that a file exists, that its URL contains "http" and that its
 * file type is known. The first check that fails shows a toast. Only the three known types route
 * to the viewer activity with the URL and a type string.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HDBean;

import route.RouteBuilder;
import app.task.Router;

import java.util.List;

/**
 * desc   : 运营支撑详情适配器
 */

public class ResourceDetailAdapter extends RecyclerView.Adapter<ResourceDetailAdapter.FileViewHolder> {

    public Context context;
    public List items;

    public ResourceDetailAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_operation_details, null, false);
        FileViewHolder fileViewHolder = new FileViewHolder(view);
        return fileViewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * The two-argument Html.fromHtml and FROM_HTML_MODE_LEGACY belong to API 24; the annotation
     * silences lint's API-level warning for this method.
     */
    @SuppressLint("NewApi")
    private void bindItem(FileViewHolder holder, int position) {
        // Every element must be an HDBean; the cast throws ClassCastException otherwise.
        HDBean bean = (HDBean) items.get(position);
        holder.title.setText(bean.getStandName());
        // createTime is concatenated as returned, without the date normalisation HdItemAdapter
        // applies.
        holder.timeText.setText("发布时间   " + bean.getCreateTime());
        // Label and price are separate font spans, so each gets its own colour.
        holder.priceText.setText(Html.fromHtml("<font color='#666666' size=11>原价        </font>" + "<font color='#FF6A45' size=11>" + bean.getPrice() + "</font>", Html.FROM_HTML_MODE_LEGACY));
        // Both views are made visible on every bind, so recycled holders always show them.
        holder.priceText.setVisibility(View.VISIBLE);
        holder.freeLookText.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(v -> {
            // getFileList() must not be null, and only the first file is ever opened.
            if (bean.getFileList().size() != 0) {
                String url = bean.getFileList().get(0).getFileUrl();
                // A substring test: a URL starting with https passes too, as does any string
                // containing "http" anywhere.
                if (url.contains("http")) {
                    RouteBuilder router = Router.getInstance().build("/yyt_public/function/DownFileX5Activity")
                            .withString("url", url);
                    // Type 1 routes as "pdf", 2 as "doc" and 3 as "xls"; e.g. type 2 with an http
                    // URL navigates with that url and type "doc", while type 4 only shows the
                    // toast.
                    if (bean.getFileList().get(0).getFileType() == 1) {
                        router.withString("type", "pdf");
                        router.navigation(holder.itemView.getContext());
                    } else if (bean.getFileList().get(0).getFileType() == 2) {
                        router.withString("type", "doc");
                        router.navigation(holder.itemView.getContext());
                    } else if (bean.getFileList().get(0).getFileType() == 3) {
                        router.withString("type", "xls");
                        router.navigation(holder.itemView.getContext());
                    } else {
                        ToastUtil.show("暂不支持此类型预览");
                    }

                } else {
                    ToastUtil.show("此链接无效");
                }
            } else {
                ToastUtil.show("暂无文件");
            }
        });
    }


    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView timeText;
        public TextView freeLookText;
        public TextView testLookText;
        public TextView priceText;
        public ImageView lockIcon;

        public FileViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.item_img);
            title = (TextView) itemView.findViewById(R.id.item_title);
            timeText = (TextView) itemView.findViewById(R.id.item_time);
            freeLookText = (TextView) itemView.findViewById(R.id.free_look);
            testLookText = (TextView) itemView.findViewById(R.id.test_look);
            lockIcon = (ImageView) itemView.findViewById(R.id.suo_img);
            priceText = (TextView) itemView.findViewById(R.id.item_price);

        }
    }
}
