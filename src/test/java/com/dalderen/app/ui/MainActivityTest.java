package com.dalderen.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import com.dalderen.app.AppRunner;
import com.dalderen.app.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the Application named in the manifest starts, and the launcher MainActivity reaches RESUMED. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theApplicationFromTheManifestStartsAndMainActivityResumes() {
        Context app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof MyApplication);

        Activity main = AppRunner.launch(app);
        assertTrue(main instanceof MainActivity);
        assertEquals(Lifecycle.State.RESUMED, ((MainActivity) main).getLifecycle().getCurrentState());
        // Nobody logged in yet: the graph starts at the login page.
        assertEquals("zxjy://login", ((MainActivity) main).mNavController.getCurrentDestination().getRoute());
    }
}
