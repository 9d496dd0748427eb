package picker;

import java.util.List;

/** Gets, per column, the picked index, the item itself and the shown label. */
public interface OptionSelectListener {
    void onOptionsSelected(List optionIndexes, List selectedOptions, List selectedLabels);
}
