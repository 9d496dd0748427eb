package com.melbebex.www.jcprintersdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * A label image saved to the gallery folder on external storage, under a name that storage takes
 * (its FAT-style file system refuses \ / : * ? " < > |).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogFileUtilsTest {

    @Test
    public void imageIsSavedUnderANameExternalStorageTakes() {
        Bitmap label = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        assertEquals(2, LogFileUtils.saveImageToGallery(label));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "JingChenImageCache").listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertFalse(saved[0].getName(), saved[0].getName().matches(".*[\\\\/:*?\"<>|].*"));
    }
}
