/*
 * Receives the time picked on the hour and minute wheels, on confirm.
 */
package picker;

import datetime.PickedDateTime;

public interface OnTimeSelectListener {
    void onTimeSelect(PickedDateTime date);
}
