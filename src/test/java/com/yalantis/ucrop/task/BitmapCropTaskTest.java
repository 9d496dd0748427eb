/*
 * Runs uCrop's BitmapCropTask on the test thread and checks both the crop rectangle it reports and
 * the JPEG it writes. The task maps the frame from screen coordinates back to picture pixels
 * through the shown image rectangle and scale, then shrinks the result to the maximum size given
 * in CropParameters.
 */
package com.yalantis.ucrop.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.CropParameters;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.model.ImageState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapCropTaskTest {

    @Test
    public void cropsTheFrameOutOfTheShownImageAndScalesItDownToTheLargestSize() {
        Application context = ApplicationProvider.getApplicationContext();
        // A 400x800 picture shown at half size (200x400 at 10,20); the frame is a 100x100 square at 60,120.
        Bitmap picture = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File out = new File(context.getCacheDir(), "crop.jpg");
        // 150x150 is the maximum result size; EXIF orientation 1 with 0 degrees means no rotation
        // is applied to the crop.
        CropParameters parameters = new CropParameters(150, 150, Bitmap.CompressFormat.JPEG, 100,
                null, out.getPath(), new ExifInfo(1, 0, 1));
        parameters.setContentImageOutputUri(Uri.fromFile(out));
        // Frame 60,120 minus image origin 10,20 is 50,100 on screen; divided by scale 0.5 that
        // gives offset 100,200, and the 100x100 frame covers 200x200 picture pixels.
        ImageState state = new ImageState(new RectF(60, 120, 160, 220), new RectF(10, 20, 210, 420), 0.5f, 0);
        final int[] result = new int[4];
        final Throwable[] failure = new Throwable[1];

        new BitmapCropTask(context, picture, state, parameters, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                result[0] = offsetX;
                result[1] = offsetY;
                result[2] = imageWidth;
                result[3] = imageHeight;
            }

            @Override
            public void onCropFailure(Throwable t) {
                failure[0] = t;
            }
        }).executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, failure[0]);
        // The frame is 200x200 picture pixels from 100,200; it is written at most 150x150.
        assertEquals(100, result[0]);
        assertEquals(200, result[1]);
        // 200x200 exceeds the 150 limit, so both sides are scaled by 0.75 to 150.
        assertEquals(150, result[2]);
        assertEquals(150, result[3]);
        Bitmap written = BitmapFactory.decodeFile(out.getPath());
        assertNotNull(written);
        assertEquals(150, written.getWidth());
    }
}
