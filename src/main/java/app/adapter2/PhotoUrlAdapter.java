/*
 * Feeds a grid of photos from a list of URLs: each cell loads its URL into the image view through
 * ImageLoader with R.drawable.error_icon passed along, and the delete button of the shared photo
 * item layout is always hidden.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalderen.qltbus.R;

import java.util.List;

import app.support.ImageLoader;

public class PhotoUrlAdapter extends BaseAdapter {

    public Context context;
    public List<String> photoUrls;

    public PhotoUrlAdapter(Context context, List<String> photoUrls) {
        this.context = context;
        this.photoUrls=photoUrls;
    }

    @Override
    public int getCount() {
        if (photoUrls==null){
            return 0;
        }else {
            return photoUrls.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return photoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused.
        View v=View.inflate(context, R.layout.qlt_bus_photo_item,null);
        ImageView itemImage = v.findViewById(R.id.item_img);
        View delImage = v.findViewById(R.id.del_img);
        // Hidden on every cell, so this grid offers no deletion.
        delImage.setVisibility(View.GONE);

        ImageLoader.loadUrl(context, photoUrls.get(position),
                R.drawable.error_icon,itemImage);
        return v;
    }

}
