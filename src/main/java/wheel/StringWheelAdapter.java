/*
 * Wheel adapter over a replaceable list whose items are shown as text through WheelUtils.toText.
 */
package wheel;

import wheelcore.WheelUtils;

import java.util.List;

public class StringWheelAdapter extends BaseWheelAdapter {

    public List items;
     public void setItems(List items) {
         this.items = items;
         // Observers are notified after the swap so they read the new list; a null list gives a
         // count of zero.
         notifyDataChanged();
     }
    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    public String getItem(int index) {
        return getItemText(index);
    }

    @Override
    public String getItemText(int index) {
        return WheelUtils.toText(items==null?null:items.get(index));
    }
}
