/*
 * Opens the option and time pickers on a plain Robolectric activity, takes the newest dialog from
 * ShadowDialog, sets its wheels and presses its buttons by their text. find walks a view tree for
 * widgets of a given type, and clickText presses the first clickable TextView with matching text.
 * The checks cover what each listener gets on confirm and in which argument order, that an empty
 * column or cancel hands over nothing, and that the time picker keeps the starting day.
 */
package picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The wheel pickers the medicine and archive forms open: what confirm hands to each listener. */
@RunWith(RobolectricTestRunner.class)
public class PickerHelperTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void optionPickersHandOverIndexesLabelsAndItemsInTheirOwnOrder() {
        List<Object> columns = new ArrayList<>();
        columns.add(Arrays.asList("早餐前", "早餐后"));
        // The second column holds Integers, which shows that items keep their type while labels
        // become strings.
        columns.add(Arrays.asList(10, 20, 30));
        PickerOptions options = PickerOptions.newBuilder(activity).setVisibleItemCount(6).build();

        List<List> got = new ArrayList<>();
        PickerHelper.showOptionsPicker(activity, null, columns, options, (o1, o2, o3) -> got.addAll(Arrays.asList(o1, o2, o3)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // One wheel per column.
        assertEquals(2, wheels.size());
        wheels.get(0).setValue(1);
        wheels.get(1).setValue(2);
        clickText(dialog, "确定");

        assertFalse(dialog.isShowing());
        // The three lists are indexes, label strings and the original items; indexes 1 and 2
        // select 早餐后 and 30.
        assertEquals(Arrays.asList(1, 2), got.get(0));
        assertEquals(Arrays.asList("早餐后", "30"), got.get(1));
        assertEquals(Arrays.asList("早餐后", 30), got.get(2));

        // the archive form's listener takes items before labels
        List<List> archive = new ArrayList<>();
        // OptionPicker's listener takes indexes, items and then labels; confirming without moving
        // a wheel selects index 0 in each column.
        OptionPicker.show(activity, null, columns, PickerConfig.builder(activity).build(),
                (indexes, items, labels) -> archive.addAll(Arrays.asList(indexes, items, labels)));
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals(Arrays.asList(0, 0), archive.get(0));
        assertEquals(Arrays.asList("早餐前", 10), archive.get(1));
        assertEquals(Arrays.asList("早餐前", "10"), archive.get(2));
    }

    @Test
    public void emptyOptionsAndCancelHandNothingOver() {
        List<List> got = new ArrayList<>();
        // With one empty column, confirming through the custom 好 button must not call the
        // listener.
        PickerDialog.show(activity, "学段", Collections.singletonList(Collections.emptyList()),
                PickerOptions.builder(activity).setConfirmText("好").build(), (a, b, c) -> got.add(a));
        clickText(ShadowDialog.getLatestDialog(), "好");
        assertEquals(0, got.size());

        PickerDialog.show(activity, null, Collections.singletonList(Arrays.asList("是", "否")),
                PickerOptions.builder(activity).build(), (a, b, c) -> got.add(a));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without calling the listener, so got stays empty.
        clickText(dialog, "取消");
        assertFalse(dialog.isShowing());
        assertEquals(0, got.size());
    }

    @Test
    public void timePickerGivesThePickedTimeOfTheStartingDay() {
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.MARCH, 5, 8, 30, 15);
        long[] picked = {0};
        PickerHelper.showTimePicker(activity, start.getTime(),
                PickerOptions.newBuilder(activity).setTitleText("请选择首次喂药时间").build(), date -> picked[0] = date.getTime());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker timePicker = find(dialog.getWindow().getDecorView(), TimePicker.class).get(0);
        // The wheel opens at the start time's hour.
        assertEquals(8, timePicker.getHour());
        timePicker.setHour(21);
        timePicker.setMinute(5);
        clickText(dialog, "确定");

        Calendar result = Calendar.getInstance();
        result.setTimeInMillis(picked[0]);
        assertEquals(5, result.get(Calendar.DAY_OF_MONTH));
        assertEquals(21, result.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, result.get(Calendar.MINUTE));
        // The picked time keeps the start's day of month, takes the new hour and minute, and sets
        // the 15 seconds of the start to 0.
        assertEquals(0, result.get(Calendar.SECOND));
    }

    private static void clickText(Dialog dialog, String text) {
        for (TextView view : find(dialog.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText()) && view.hasOnClickListeners()) {
                view.performClick();
                return;
            }
        }
        // This is reached only when no button matched; text is never null here, so the assertion
        // always fails and names the button.
        assertNull("no button " + text, text);
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // find does not descend into NumberPicker or TimePicker, so their inner views are neither
        // counted as wheels nor clicked, while the pickers themselves are still found by the check
        // above.
        if (root instanceof ViewGroup && !(root instanceof NumberPicker) && !(root instanceof TimePicker)) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(find(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
