/*
 * Feeds SelfieFaceProcessor synthetic frames: Bitmaps wrapped in a small ImageProxy that supplies
 * size, rotation and the bitmap and records close. Each face mesh the processor reports adds its
 * bounding box to faces, and analyze idles the main looper so those results arrive before the
 * assertions. The tests check the box for an upright and a rotated frame, that an empty frame
 * gives no callback, and that frames are closed, also after stop.
 */
package app.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.test.core.app.ApplicationProvider;

import com.dalderen.lib_yyt_commonRes.widget.face.GraphicOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfieFaceProcessorTest {

    private final List<Rect> faces = new ArrayList<>();
    private final SelfieFaceProcessor processor = new SelfieFaceProcessor(
            ApplicationProvider.getApplicationContext(), faceMesh -> faces.add(faceMesh.getBoundingBox()));
    private final GraphicOverlay overlay = new GraphicOverlay(ApplicationProvider.getApplicationContext());

    @Before
    public void startMlKit() {
        // What the manifest's MlKitInitProvider does when the app starts.
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(ApplicationProvider.getApplicationContext());
    }

    /**
     * A grey frame with a skin-coloured block where the face is, if any.
     */
    private static Bitmap frame(int width, int height, Rect face) {
        // Pixels are stored row by row at y * width + x; Rect.contains includes left and top but
        // not right and bottom, so the block is exactly the rectangle's size.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = face != null && face.contains(x, y) ? Color.rgb(224, 172, 105) : Color.rgb(90, 90, 90);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static final class Frame implements ImageProxy {
        final Bitmap bitmap;
        final int rotation;
        boolean closed;

        Frame(Bitmap bitmap, int rotation) {
            this.bitmap = bitmap;
            this.rotation = rotation;
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public ImageInfo getImageInfo() {
            // Only the rotation is given as image info.
            return () -> rotation;
        }

        @Override
        public Bitmap toBitmap() {
            return bitmap;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    private Frame analyze(Bitmap bitmap, int rotation) {
        Frame frame = new Frame(bitmap, rotation);
        processor.analyze(frame, overlay);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return frame;
    }

    @Test
    public void findsTheFaceInACameraFrame() {
        // 320 - 150 is 170, so both the block and the expected box are (150, 120, 170, 290): 20 px
        // wide and 170 px tall.
        Frame frame = analyze(frame(240, 320, new Rect(150, 120, 320 - 150, 290)), 0);
        assertEquals(List.of(new Rect(150, 120, 170, 290)), faces);
        assertTrue(frame.closed);
    }

    @Test
    public void anEmptyFrameGivesNoCallbackAndRotationIsApplied() {
        assertTrue(analyze(frame(120, 160, null), 0).closed);
        assertTrue(faces.isEmpty());

        // A sideways frame: the face is reported where it stands in the upright picture.
        analyze(frame(160, 120, new Rect(10, 20, 50, 40)), 90);
        // Upright, the 160 × 120 frame is 120 wide, and a pixel at (x, y) lands at (120 - y, x);
        // this gives left 120 - 40 = 80, right 120 - 20 = 100, top 10 and bottom 50.
        assertEquals(List.of(new Rect(80, 10, 100, 50)), faces);
    }

    @Test
    public void afterStopFramesAreReturnedUnreadAndResultsDropped() {
        Frame pending = new Frame(frame(120, 160, new Rect(30, 30, 90, 90)), 0);
        processor.analyze(pending, overlay);
        // stop comes before the looper runs, so the first frame's result is never delivered,
        // although the frame is still closed.
        processor.stop();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(faces.isEmpty());
        assertTrue(pending.closed);

        Frame later = analyze(frame(120, 160, new Rect(30, 30, 90, 90)), 0);
        assertTrue(later.closed);
        assertTrue(faces.isEmpty());
    }
}
