package picker;

import java.util.List;

/** Gets, per column, the picked index, the shown label and the item itself. */
public interface OnPickListener {
    void onPicked(List opt1, List opt2, List opt3);
}
