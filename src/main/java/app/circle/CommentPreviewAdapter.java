/*
 * Renders a short preview of a post's comments as "name: text" rows, built from MySchoolcircleBean
 * comment entries. It only binds: it holds no click listener and no state besides the context and
 * the list it was given.
 */
package app.circle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class CommentPreviewAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list is kept by reference, and a null list is allowed.
     */
    private List<MySchoolcircleBean.DataBean.ListBean.CommentListBean> comments;

    public CommentPreviewAdapter(Context context, List<MySchoolcircleBean.DataBean.ListBean.CommentListBean> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public CommentPreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // RecyclerView.
        View inflate = View.inflate(context, R.layout.yyt_item_comment_layout, null);
        CommentPreviewHolder holder = new CommentPreviewHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentPreviewHolder commentPreviewHolder = (CommentPreviewHolder) holder;
        bindComment(commentPreviewHolder, position);
    }

    public void bindComment(CommentPreviewHolder holder, int position) {
        MySchoolcircleBean.DataBean.ListBean.CommentListBean item = comments.get(position);
        if (item != null) {
            // The colon is appended here, and Java string concatenation turns a null login name
            // into the text "null".
            holder.nameText.setText(item.getLoginName() + ":");
            holder.contentText.setText(StringUtils.nullToEmpty(item.getContent()));


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the id 0.
        return 0;
    }

    /**
     * Looks up the two text views once per holder, so binding does no view lookups.
     */
    public static class CommentPreviewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView contentText;

        public CommentPreviewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.item_name);
            contentText = v.findViewById(R.id.item_comment);


        }
    }



}
