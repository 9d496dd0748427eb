/*
 * Listens to activity lifecycle events and reacts only to start, resume, pause and stop, each with
 * the same call to AppMonitor.scheduleCheck(100L). The create, destroy and save-state callbacks
 * are left empty.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   public final void onActivityDestroyed(Activity activity) {
   }

   public final void onActivityPaused(Activity activity) {
      AppMonitor.scheduleCheck(100L);
   }

   public final void onActivityResumed(Activity activity) {
      AppMonitor.scheduleCheck(100L);
   }

   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   public final void onActivityStarted(Activity activity) {
      AppMonitor.scheduleCheck(100L);
   }

   public final void onActivityStopped(Activity activity) {
      AppMonitor.scheduleCheck(100L);
   }
}
