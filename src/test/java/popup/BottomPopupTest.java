/*
 * Shows an AvatarPopup with dimming and a plain BottomPopup without it over a FrameLayout content
 * view, reading the activity window's alpha to see the dim. Dismissing the dimmed popup must bring
 * alpha back to 1 and still call the listener given to setOnDismissListener.
 */
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picture-source popup of the comment and homework pages: the page is dimmed only while it shows. */
@RunWith(RobolectricTestRunner.class)
public class BottomPopupTest {

    @Test
    public void dimmedPageComesBackWhenThePopupCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        boolean[] listened = {false};

        AvatarPopup popup = new AvatarPopup(new TextView(activity));
        popup.setOnDismissListener(() -> listened[0] = true);
        popup.show(page, true);
        assertTrue(popup.isShowing());
        // With the dim flag set, the window alpha drops to 0.5 while the popup shows.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0.001f);

        popup.dismiss();
        assertFalse(popup.isShowing());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
        // The listener set from outside still runs along with the alpha being restored.
        assertTrue(listened[0]);

        // without the dim flag the page keeps its look
        BottomPopup plain = new BottomPopup(new TextView(activity));
        // showAtLocation with false leaves alpha at 1 while showing.
        plain.showAtLocation(page, false);
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.001f);
        plain.dismiss();
    }
}
