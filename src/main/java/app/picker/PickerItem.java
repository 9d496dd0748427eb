/*
 * Supplies the text a picker shows for each item it offers.
 */
package app.picker;

public interface PickerItem
{
    /**
     * 获取选择器显示的内容
     */
    String getPickerViewText();
}
