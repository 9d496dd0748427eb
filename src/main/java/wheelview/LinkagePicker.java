/*
 * On each call, show builds a bottom dialog with a cancel, title and confirm bar, a divider and
 * three NumberPicker wheels filled from the lists given to setOptions. The second wheel's names
 * come from second at the first wheel's position, and the third's from third at both positions.
 * Cancel only dismisses the dialog, while confirm also passes the three positions to the listener.
 * Title, colours and text size are read when show runs.
 */
package wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import app.callback2.ViewIntListener;
import app.picker.PickerItem;

/**
 * A bottom dialog of three linked wheels (province, its cities, the city's areas): turning one wheel refills the
 * wheels after it. Confirm hands the three picked positions to the listener.
 */
public class LinkagePicker {

    private final Context context;
    private final ViewIntListener listener;
    public String title = "";
    /**
     * Both colours stay 0 unless set, which as an ARGB int is fully transparent.
     */
    public int dividerColor;
    public int textColor;
    public int textSize = 18;
    private List<?> first;
    private List<? extends List<String>> second;
    private List<? extends List<? extends List<String>>> third;

    public LinkagePicker(Context context, ViewIntListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The first wheel's items (PickerItem text, else their string), each one's second-wheel names, and each of those one's third-wheel names. */
    public void setOptions(List<?> first, List<? extends List<String>> second, List<? extends List<? extends List<String>>> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NumberPicker one = wheel(), two = wheel(), three = wheel();
        // A null first list gives no labels, and fill then shows a single blank row.
        String[] firstLabels = new String[first == null ? 0 : first.size()];
        for (int i = 0; i < firstLabels.length; i++) {
            Object item = first.get(i);
            firstLabels[i] = item instanceof PickerItem ? ((PickerItem) item).getPickerViewText() : String.valueOf(item);
        }
        fill(one, firstLabels);
        Runnable refillThree = () -> fill(three, at(at(third, one.getValue()), two.getValue()));
        // Two has to be filled before three, because three's names are looked up with two's
        // position; fill also resets a wheel to 0, so turning the first wheel sends both later
        // wheels back to their first entry.
        Runnable refillTwo = () -> {
            fill(two, at(second, one.getValue()));
            refillThree.run();
        };
        refillTwo.run();
        one.setOnValueChangedListener((picker, old, now) -> refillTwo.run());
        two.setOnValueChangedListener((picker, old, now) -> refillThree.run());

        LinearLayout wheels = new LinearLayout(context);
        for (NumberPicker wheel : new NumberPicker[]{one, two, three}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text("取消"), heading = text(title), confirm = text("确定");
        bar.addView(cancel);
        bar.addView(heading, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        heading.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(wheels);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            // An empty wheel still reports 0, so the listener also gets 0 for an empty level.
            listener.onViewEvent(one.getValue(), two.getValue(), three.getValue(), v);
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A colour-0 drawable makes the window background transparent, so only root's white
            // shows, and bottom gravity with full width lays the dialog along the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static <T> T at(List<? extends T> list, int index) {
        // A null list or an index past the end gives null, which fill turns into an empty wheel;
        // for example, a province with no city list leaves the second and third wheels blank.
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(context);
        // Blocking descendant focus keeps the inner edit field from taking focus, so a wheel can
        // only be scrolled; without wrapping, the last entry does not roll over to the first.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    private static void fill(NumberPicker wheel, Object labels) {
        String[] names = labels instanceof String[] ? (String[]) labels
                : labels == null ? new String[0] : ((List<?>) labels).toArray(new String[0]);
        // Clearing the displayed values before the range changes stops NumberPicker from indexing
        // the old array, which may be shorter than the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        // Three names give a range of 0 to 2; zero names still give 0 to 0, with one blank label
        // to show for it.
        wheel.setMaxValue(Math.max(0, names.length - 1));
        wheel.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        wheel.setValue(0);
    }

    private TextView text(String words) {
        TextView view = new TextView(context);
        view.setText(words);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // 12 dp of padding converted to pixels; at a density of 2, this is 24 px on each side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
