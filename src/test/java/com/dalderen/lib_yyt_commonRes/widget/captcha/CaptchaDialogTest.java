/*
 * Checks the slider check of CaptchaDialog. A release short of the slider's maximum resets the
 * slider to 0, gives no result and leaves the dialog showing. A release at the maximum hands one
 * non-empty string to the listener and closes the dialog.
 */
package com.dalderen.lib_yyt_commonRes.widget.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptchaDialogTest {

    /**
     * Sets the progress, then fetches the listener the dialog put on the slider through
     * Robolectric's shadow. Calling onStopTrackingTouch on it stands in for the finger lifting,
     * because setProgress alone does not end a drag.
     */
    private static void release(SeekBar slider, int progress) {
        slider.setProgress(progress);
        Shadows.shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }

    @Test
    public void onlyASlideToTheEndPassesTheCheck() {
        List<String> results = new ArrayList<>();
        CaptchaDialog dialog = new CaptchaDialog(ApplicationProvider.getApplicationContext());
        dialog.setOnResultListener(results::add);
        dialog.show();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The slider is taken as the second child of the dialog's root, by position.
        SeekBar slider = (SeekBar) root.getChildAt(1);

        release(slider, 60);
        assertTrue(results.isEmpty());
        assertEquals(0, slider.getProgress());
        assertTrue(dialog.isShowing());

        release(slider, slider.getMax());
        assertEquals(1, results.size());
        assertFalse(results.get(0).isEmpty());
        assertFalse(dialog.isShowing());
    }
}
