/*
 * Drives DatePickerDialog under Robolectric. Each test builds a dialog bounded to one fixed range,
 * shows it at a start time, clicks its confirm view, and reads the strings the listener collected
 * in picked. The confirm view and the wheel row are found by child position under the content
 * view, not by id, so these tests depend on the dialog's layout order. Results are checked in call
 * order, so a test that shows the dialog twice reads picked.get(0) and then picked.get(1).
 */
package com.dalderen.lib_yyt_commonRes.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePickerDialogTest {

    /**
     * Every dialog a test builds through dialog() adds to this list. JUnit makes a new test
     * instance for each test method, so the list starts empty in each test.
     */
    private final List<String> picked = new ArrayList<>();

    private DatePickerDialog dialog() {
        // The range runs from 2020-01-01 00:00 to 2024-06-30 18:00, and the clamping test relies
        // on both ends. picked::add records each confirmed value.
        return new DatePickerDialog(ApplicationProvider.getApplicationContext(), picked::add,
                "2020-01-01 00:00", "2024-06-30 18:00");
    }

    private static TextView confirmButton(DatePickerDialog dialog) {
        // This is a positional path: the content view's first child is the dialog root, the root's
        // first child is a row, and that row's second child is treated as the confirm button. Any
        // reordering of the layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
    }

    @Test
    public void confirmHandsTheShownTimeToTheListener() {
        DatePickerDialog dialog = dialog();
        dialog.show("2021-03-15 08:30");

        confirmButton(dialog).performClick();

        assertEquals(1, picked.size());
        // The shown time comes back with seconds added, so 08:30 is returned as 08:30:00.
        assertEquals("2021-03-15 08:30:00", picked.get(0));
    }

    @Test
    public void timesOutsideTheRangeAreHeldAtItsEnds() {
        DatePickerDialog dialog = dialog();
        dialog.show("2030-01-01 00:00");
        confirmButton(dialog).performClick();
        // A date with no time is also accepted as input. 2019-05-05 is before the lower end, so it
        // comes back as the start of the range.
        dialog.show("2019-05-05");
        confirmButton(dialog).performClick();

        assertEquals("2024-06-30 18:00:00", picked.get(0));
        assertEquals("2020-01-01 00:00:00", picked.get(1));
    }

    @Test
    public void dateOnlyPickerReturnsTheDayAndHidesTheTimeWheels() {
        DatePickerDialog dialog = dialog();
        dialog.setShowTime(false);
        dialog.setReturnDateOnly(true);
        dialog.show("2022-12-31 23:59");

        confirmButton(dialog).performClick();

        assertEquals("2022-12-31", picked.get(0));
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        // After setShowTime(false), child 0 of the wheel row stays visible while children 3 and 4
        // are gone. These indices tie the test to the order of the wheels.
        assertEquals(View.VISIBLE, wheels.getChildAt(0).getVisibility());
        assertEquals(View.GONE, wheels.getChildAt(3).getVisibility());
        assertEquals(View.GONE, wheels.getChildAt(4).getVisibility());

        // without returnDateOnly, the day at 00:00:00
        dialog.setReturnDateOnly(false);
        // setShowTime(false) is still in force from the first half of this test, so only the
        // format of the result changes here.
        dialog.show("2022-12-31 23:59");
        confirmButton(dialog).performClick();
        assertEquals("2022-12-31 00:00:00", picked.get(1));
    }
}
