package com.dalderen.qltbus.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The bus alarm: the dialog the websocket feed's status-3000 message opens, with the extras
 * WebSocketService puts on /buss/DialogWringActivity. Warning type 1 is a route deviation, any other a
 * child left on the bus.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogWringActivityTest {

    /** The dialog's words as shown: the alarm, then its button. */
    private List<String> alarm(int warmType) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DialogWringActivity.class)
                .putExtra("schoolId", 1001)
                .putExtra("userId", 3001)
                .putExtra("WarmType", warmType)
                .putExtra("carName", "1号校车")
                .putExtra("macId", "BUS701")
                .putExtra("mongoId", "m-1");
        DialogWringActivity activity = Robolectric.buildActivity(DialogWringActivity.class, intent).setup().get();
        AppRunner.idle();
        return AppRunner.shownTexts(activity.findViewById(android.R.id.content));
    }

    @Test
    public void aDeviationAndAChildLeftOnBoardAreToldApart() {
        assertEquals(List.of("1号校车偏航预警", "确定"), alarm(1));
        assertEquals(List.of("1号校车学生未下车预警", "确定"), alarm(2));
        assertEquals(List.of("1号校车学生未下车预警", "确定"), alarm(0));
    }
}
