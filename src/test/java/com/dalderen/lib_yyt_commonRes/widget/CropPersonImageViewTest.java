package com.dalderen.lib_yyt_commonRes.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dalderen.lib_yyt_commonRes.widget.crop.edge.CropEdge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The person-photo crop frame: a corner, a side and the middle are dragged, and the frame stays on the picture. */
@RunWith(RobolectricTestRunner.class)
public class CropPersonImageViewTest {

    private CropPersonImageView view;

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void assertFrame(float left, float top, float right, float bottom) {
        assertEquals(left, CropEdge.LEFT.getCoordinate(), 0.01f);
        assertEquals(top, CropEdge.TOP.getCoordinate(), 0.01f);
        assertEquals(right, CropEdge.RIGHT.getCoordinate(), 0.01f);
        assertEquals(bottom, CropEdge.BOTTOM.getCoordinate(), 0.01f);
    }

    @Test
    public void handlesMoveTheFrameWithinThePicture() {
        // a square picture in a tall view: fitted at scale 1, centred 200px down
        showSquarePictureIn(400, 800);
        assertFrame(40, 240, 360, 560);

        // the top-left corner follows the finger
        drag(42, 243, 102, 303);
        assertFrame(100, 300, 360, 560);
        // and stops at the picture's edge
        drag(100, 300, -500, -500);
        assertFrame(0, 200, 360, 560);
        // the middle moves the whole frame, its size kept, up to the picture's right edge
        drag(180, 380, 900, 380);
        assertFrame(40, 200, 400, 560);
        // the bottom side keeps the 40px minimum to the top
        drag(220, 560, 220, 210);
        assertFrame(40, 200, 400, 240);

        // a touch outside the frame and its handles moves nothing
        drag(200, 700, 250, 750);
        assertFrame(40, 200, 400, 240);
    }

    @Test
    public void theCropOfAPictureCentredAcrossTakesTheWholeFrame() {
        // a square picture in a wide view: fitted at scale 1, centred 200px to the right
        showSquarePictureIn(800, 400);
        assertFrame(240, 40, 560, 360);

        // the frame covers picture columns 40 to 360 and rows 40 to 360, 320 of each
        Bitmap crop = view.getCroppedImage();
        assertEquals(320, crop.getWidth());
        assertEquals(320, crop.getHeight());
    }

    /** A 400px square picture in a view of the given size, laid out. */
    private void showSquarePictureIn(int width, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        view = new CropPersonImageView(activity);
        view.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        page.addView(view);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }
}
