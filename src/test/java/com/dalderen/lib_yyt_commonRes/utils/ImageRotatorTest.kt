package com.dalderen.lib_yyt_commonRes.utils

import android.graphics.Bitmap
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The photo turned upright is written over the taken one; a write that fails is an error. */
@RunWith(RobolectricTestRunner::class)
class ImageRotatorTest {

    @Test
    fun aPhotoWrittenToAFullStorageIsAnError() {
        // /dev/full answers every write as a full storage does
        val photo = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888)
        assertThrows(IOException::class.java) { ImageRotator.saveBitmap(photo, "/dev/full") }
    }
}
