/*
 * Checks how the daily check rows are built from raw values under Robolectric with a plain
 * Application. From one temperature and five further values only three rows come out; the
 * temperature row names its reading with ℃ appended, and the eye row uses the crossed icon.
 */
package com.dalderen.lib_yyt_commonRes.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.braveren.base.util.AppContextHolder;
import com.dalderen.lib_yyt_commonRes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BabyDayCheckTest {

    @Test
    public void onlyCheckedPartsShowAndAbnormalOnesStandOut() {
        // The holder gets the application context before any row is built.
        AppContextHolder.INSTANCE.init(ApplicationProvider.getApplicationContext());

        // Of these six values only three rows result: temperature first, then the eye row, then
        // the other row; the temperature name must differ in style from the eye name.
        List<BabyDayCheck> items = BabyDayCheck.Companion.buildCheckUiData(1, "36.5", 2, 0, -1, 1);

        assertEquals(3, items.size());
        assertEquals(R.drawable.ic_check_temp, items.get(0).getIconResId());
        assertEquals("36.5℃", items.get(0).getName());
        assertEquals(R.drawable.ic_check_eye_x, items.get(1).getIconResId());
        assertEquals(R.drawable.ic_check_other, items.get(2).getIconResId());
        assertNotEquals(items.get(0).getNameStyle(), items.get(1).getNameStyle());
    }
}
