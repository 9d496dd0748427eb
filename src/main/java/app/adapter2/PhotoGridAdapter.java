/*
 * Feeds a grid of photos from a list of PhotoBean, drawing each entry's bitmap with a delete
 * button that removes that entry and refreshes the grid. The last entry is handled differently
 * from the others.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.PhotoBean;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    public Context context;
    public List<PhotoBean> photoPaths;

    public PhotoGridAdapter(Context context, List<PhotoBean> photoPaths) {
        this.context = context;
        this.photoPaths=photoPaths;
    }

    @Override
    public int getCount() {
        if (photoPaths==null){
            return 0;
        }else {
            return photoPaths.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return photoPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so each cell starts
        // from the layout's default state.
        View v=View.inflate(context, R.layout.qlt_bus_photo_item,null);
        ImageView itemImage = v.findViewById(R.id.item_img);
        ImageView delImage = v.findViewById(R.id.del_img);
        // The last cell has no delete button; at index 9 it is hidden completely
        if (position==photoPaths.size() -1){
            delImage.setVisibility(View.GONE);
            if (position==9){
                itemImage.setVisibility(View.GONE);
                delImage.setVisibility(View.GONE);
            }
        }else {
            itemImage.setImageBitmap(photoPaths.get(position).getBitmap());
            delImage.setVisibility(View.VISIBLE);
        }

        // position is captured here; after a deletion notifyDataSetChanged rebuilds the cells, so
        // each button gets its new index.
        delImage.setOnClickListener((view) -> deletePhoto(position,view));

        return v;
    }

    public final void deletePhoto(int position, View view) {
        // remove(int) removes by index and shifts every later entry down by one.
        photoPaths.remove(position);
        notifyDataSetChanged();
    }
}
