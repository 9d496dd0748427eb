package options;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks one choice from each group (OptionSource's code -> label maps) in turn, in a single-choice
 * dialog per group that opens on the current code; the listener gets the codes, labels and
 * positions picked once the last group is chosen.
 */
public final class OptionPicker {

    public interface OnOptionsPicked {
        void onPicked(List<Integer> codes, List<String> labels, List<Integer> positions);
    }

    private OptionPicker() {
    }

    public static void show(Activity activity, List<Map<Integer, String>> groups, List<Integer> currentValues, OnOptionsPicked listener) {
        pick(activity, groups, currentValues, 0, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), listener);
    }

    private static void pick(Activity activity, List<Map<Integer, String>> groups, List<Integer> currentValues, int group,
                             List<Integer> codes, List<String> labels, List<Integer> positions, OnOptionsPicked listener) {
        if (group == groups.size()) {
            if (group > 0) listener.onPicked(codes, labels, positions);
            return;
        }
        List<Integer> groupCodes = new ArrayList<>(groups.get(group).keySet());
        List<String> groupLabels = new ArrayList<>(groups.get(group).values());
        int checked = currentValues == null || currentValues.size() <= group ? -1 : groupCodes.indexOf(currentValues.get(group));
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(groupLabels.toArray(new String[0]), checked, (dialog, which) -> {
                    dialog.dismiss();
                    codes.add(groupCodes.get(which));
                    labels.add(groupLabels.get(which));
                    positions.add(which);
                    pick(activity, groups, currentValues, group + 1, codes, labels, positions, listener);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
