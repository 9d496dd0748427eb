package picker;

import java.util.List;

/** Gets, per column, the picked index, the shown label and the item itself. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(List option1, List option2, List option3);
}
