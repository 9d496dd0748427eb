/*
 * RecyclerView adapter for student face tiles. Each row shows the face image and the student name,
 * and for a student without a face path it also shows a status label with a translucent rounded
 * background. The list and width passed in are used as given. Clicks report the row position to
 * the listener set through setListener.
 */
package quaredor;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.StuInfsBean;

import java.util.List;

public class StuFaceAdapter extends RecyclerView.Adapter<StuFaceAdapter.FaceViewHolder> {

    private Context context;
    private List students;
    /**
     * Width in pixels, used only to size the status label's corner radii.
     */
    private int width;
    private ItemClickListener listener;

    public StuFaceAdapter(Context context, List students, int width) {
        this.context = context;
        this.students = students;
        this.width = width;
    }

    @Override
    public FaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_face_stu, null, false);
        return new FaceViewHolder(inflate);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return students == null ? 0 : students.size();
    }

    @Override
    public void onBindViewHolder(FaceViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(FaceViewHolder holder, int position) {
        StuInfsBean info = (StuInfsBean) students.get(position);
        ImageLoader.loadFaceIcon(context, info.getFacePath(), holder.faceImage, info.getSex(), "type");
        holder.nameText.setText(info.getStuName());

        // An empty or null face path marks a student with no face recorded; only then is the
        // status label shown.
        if (TextUtils.isEmpty(info.getFacePath())) {

            // The colour is ARGB: alpha 0x4D over black gives a translucent dark fill.
            GradientDrawable drawable = new GradientDrawable();
            //第一个参数为填充的颜色
            drawable.setColor(0x4D000000);
            //设置四个角的弧度
            float r = (width / 4) + 600;
            // r and r2 both use integer division of the width; for 1080 pixels, r is 270 + 600 =
            // 870 and r2 is 270 + 400 = 670.
            float r2 = (width / 4) + 400;
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // the top corners stay square and the bottom ones are elliptical, r wide and r2 tall.
            drawable.setCornerRadii(new float[]{0, 0, 0, 0, r, r2, r, r2});
            holder.statusText.setBackground(drawable);

            holder.statusText.setVisibility(View.VISIBLE);
        } else {
            holder.statusText.setVisibility(View.GONE);
        }

        // The listener field is used without a check, so setListener must be called before any row
        // can be tapped; the captured position is the one bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Holds the three views of a tile, looked up once when the holder is created.
     */
    public static class FaceViewHolder extends RecyclerView.ViewHolder {
        ImageView faceImage;
        TextView nameText, statusText;

        public FaceViewHolder(View view) {
            super(view);
            faceImage = view.findViewById(R.id.stu_face_img);
            nameText = view.findViewById(R.id.stu_name_tv);
            statusText = view.findViewById(R.id.status_tv);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
