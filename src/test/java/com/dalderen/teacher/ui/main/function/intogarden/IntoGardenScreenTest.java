/*
 * Opens the arrival registration page (IntoGardenActivity) the way the workbench menu does and
 * checks its two fragments and buttons, with no server involved. The school and employee ids set
 * on the app bean make up the address the page shows: the web fragment loads it, and the batch
 * fragment's QR bitmap must decode to the same text. decode() reads that bitmap with ZXing. The
 * test then taps the QR image, which shows no toast, and the share button, which shows 待开发, before
 * the right-hand title button opens the history page.
 */
package com.dalderen.teacher.ui.main.function.intogarden;

import com.dalderen.app.AppRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.dalderen.teacher.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.MainApplication;
import app.intohistory.BatchIntoFragment;
import app.intohistory.WebIntoFragment;
import app.support.AppConstants;
import app.task.Router;
import schoolserver.SchoolData;

/** The arrival page shows the teacher's code (a web page and a QR code of the same address) and opens the history. */
@RunWith(RobolectricTestRunner.class)
public class IntoGardenScreenTest {

    /** The bitmap is the code alone; read as such, as a camera's search for it misses some codes (the address holds the server's port). */
    private static String decode(BatchIntoFragment batch) throws Exception {
        // The QR fragment's image is a BitmapDrawable, and its bitmap is read.
        Bitmap code = ((BitmapDrawable) batch.qrImage.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The pixels are copied row by row, with the bitmap's width as the stride, into one ARGB
        // array.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        // The PURE_BARCODE hint makes the reader take the whole bitmap as the code, with no search
        // for it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void theCodeCarriesSchoolAndTeacherAndSharingIsNotThereYet() throws Exception {
        // The school and employee ids are set before the page opens, since the address built below
        // is made from them.
        MainApplication.Companion.requireInstance().getAppBean().setSchoolId(SchoolData.SCHOOL_ID);
        MainApplication.Companion.requireInstance().getAppBean().setEmpId(SchoolData.TEACHER_ID);
        // As the workbench menu opens it: by its Router path, with the menu's title.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/yyt_teacher/function/IntoGardenActivity").putString(AppConstants.extraTitleKey, "入园登记").navigation(home);
        Intent menu = shadowOf(home).getNextStartedActivity();
        IntoGardenActivity screen = Robolectric.buildActivity(IntoGardenActivity.class, menu).setup().get();
        // Idling lets the fragments load before their views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("入园登记", screen.titleTv.getText().toString());

        // The address is schoolScanUrl followed by the school id, then "&emplId=" and the
        // teacher's id.
        String address = AppConstants.schoolScanUrl + SchoolData.SCHOOL_ID + "&emplId=" + SchoolData.TEACHER_ID;
        WebIntoFragment web = (WebIntoFragment) screen.fragments.get(0);
        // The web fragment's last loaded URL must be exactly that address.
        assertEquals(address, shadowOf(web.webView).getLastLoadedUrl());
        BatchIntoFragment batch = (BatchIntoFragment) screen.fragments.get(1);
        // The QR code must carry the same address.
        assertEquals(address, decode(batch));

        batch.getView().findViewById(R.id.zxing_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the QR image raises no toast.
        assertNull(ShadowToast.getLatestToast());
        batch.getView().findViewById(R.id.shard_wx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing answers only with the 待开发 toast.
        assertEquals("待开发", AppRunner.textOf(ShadowToast.getLatestToast().getView()));

        screen.findViewById(R.id.right_tv).performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        // The history page is matched by the end of its class name.
        assertTrue(history.getComponent().getClassName().endsWith("IntoHistoryActivity"));
    }
}
