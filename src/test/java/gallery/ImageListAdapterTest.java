/*
 * Tests ImageListAdapter's cells by creating and binding view holders by hand inside a plain
 * activity. It starts with only the add entry, then inserts a photo and a video in front of it.
 * The close button appears only on real items and the play mark only on the video. The add cell
 * keeps a 1:1 ratio, and clicks report the delete or click callback with the bound position.
 */
package gallery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The picked-pictures grid: the add cell, a photo, a video with its play mark, and clicks reporting the cell. */
@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {

    @Test
    public void cellsShowTheirKindAndReportClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The add entry has an empty path and false flag; the two picked items later use true with
        // kind 1 for the photo and 2 for the video.
        List<ImageListBean> images = new ArrayList<>(Arrays.asList(new ImageListBean("", false, 1)));
        ImageListAdapter adapter = new ImageListAdapter(activity, images, 4, 4);
        List<String> events = new ArrayList<>();
        adapter.setListener(new ImageListAdapter.OnImageActionListener() {
            @Override
            public void onImageClick(int position) {
                events.add("click " + position);
            }

            @Override
            public void onImageDelete(int position) {
                events.add("delete " + position);
            }
        });

        // only the add cell: no delete button
        ImageListAdapter.ImageViewHolder add = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(add, 0);
        assertEquals(View.GONE, add.closeView.getVisibility());
        assertEquals("1:1", ((ConstraintLayout.LayoutParams) add.imageView.getLayoutParams()).dimensionRatio);

        // Items are inserted before the add entry, so the add entry moves to index 2. Each holder
        // is then bound directly, without notifying the adapter.
        images.add(0, new ImageListBean("/sdcard/DCIM/a.jpg", true, 1));
        images.add(1, new ImageListBean("/sdcard/DCIM/b.mp4", true, 2));
        ImageListAdapter.ImageViewHolder photo = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(photo, 0);
        ImageListAdapter.ImageViewHolder video = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(video, 1);
        // The holder first bound at 0 is rebound at 2, and the assertions check it still shows the
        // add cell's state.
        adapter.onBindViewHolder(add, 2);
        assertEquals(View.VISIBLE, photo.closeView.getVisibility());
        assertEquals(View.GONE, photo.videoIcon.getVisibility());
        assertEquals(View.VISIBLE, video.closeView.getVisibility());
        assertEquals(View.VISIBLE, video.videoIcon.getVisibility());
        assertEquals(View.GONE, add.closeView.getVisibility());
        assertEquals(View.GONE, add.videoIcon.getVisibility());

        // The delete reports the video's position 1, the click reports the add cell's position 2,
        // and events keeps them in that order.
        video.closeView.performClick();
        add.imageView.performClick();
        assertEquals(Arrays.asList("delete 1", "click 2"), events);
    }
}
