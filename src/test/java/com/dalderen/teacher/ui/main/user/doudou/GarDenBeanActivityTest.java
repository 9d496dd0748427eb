/*
 * Opens the garden bean screen with a bean count in its intent and checks the title, the displayed
 * count, and that the back arrow finishes the activity.
 */
package com.dalderen.teacher.ui.main.user.doudou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dalderen.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Garden beans: the screen shows the bean count it is opened with, and its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class GarDenBeanActivityTest {

    @Test
    public void theBeanCountItIsOpenedWithIsShown() {
        // The count travels under the "beanNum" extra. The int 12 must appear as the text "12".
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GarDenBeanActivity.class).putExtra("beanNum", 12);
        GarDenBeanActivity beans = Robolectric.buildActivity(GarDenBeanActivity.class, intent).setup().get();
        assertEquals("我的园豆", beans.title.getText().toString());
        assertEquals("12", beans.beanNumTv.getText().toString());

        beans.findViewById(R.id.left_img).performClick();
        // isFinishing becomes true as soon as finish() has been called, so no waiting is needed
        // after the click.
        assertTrue(beans.isFinishing());
    }
}
