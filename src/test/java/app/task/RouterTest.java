/*
 * Checks the router against routes that each test registers through RouteStore. In these tests a
 * group's loader is stored under the first segment of its paths and registers them with
 * build(...).target(...). find resolves a path to its target class, navigation starts it from an
 * Activity and reports whether it did, and inject copies declared params from the intent into
 * fields.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import store.RouteStore;

/** Router's rules: a group registers its paths on its first lookup, an unknown path opens nothing, extras arrive. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /** The Activity a test route opens; its field "title" is a declared param of the route. */
    public static class TargetActivity extends Activity {
        /**
         * Package-private, and left null until inject fills it from the intent extra of the same
         * name.
         */
        String title;
    }

    @Test
    public void aGroupLoadsOnItsFirstLookupOnly() {
        // Counts how often the group's loader runs.
        AtomicInteger loads = new AtomicInteger();
        RouteStore.getRoutes().put("grouponce", () -> {
            loads.incrementAndGet();
            Router.getInstance().build("/grouponce/TargetActivity").target(TargetActivity.class);
        });
        // Putting the loader in the store does not run it.
        assertEquals(0, loads.get());
        assertEquals(TargetActivity.class, Router.getInstance().find("/grouponce/TargetActivity"));
        assertEquals(TargetActivity.class, Router.getInstance().find("/grouponce/TargetActivity"));
        // Two lookups but one load: the second find is answered from what the first one
        // registered.
        assertEquals(1, loads.get());
    }

    @Test
    public void anUnknownPathOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // No loader exists for this group, so navigation returns false even though extras were
        // given.
        assertFalse(Router.getInstance().build("/nosuchgroup/NoActivity").withString("a", "b").navigation(from));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void extrasArriveAndDeclaredParamsAreInjected() {
        // Declaring param("title") is what lets inject fill the field; the int extra "type" is not
        // declared and only travels in the intent.
        RouteStore.getRoutes().put("groupextras", () ->
                Router.getInstance().build("/groupextras/TargetActivity").param("title").target(TargetActivity.class));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().build("/groupextras/TargetActivity")
                .withString("title", "扫一扫").withInt("type", 3).navigation(from));

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("type", 0));
        // Built without setup, so onCreate has not run and inject alone must set the field.
        TargetActivity target = Robolectric.buildActivity(TargetActivity.class, started).get();
        Router.getInstance().inject(target);
        assertEquals("扫一扫", target.title);
    }
}
