/*
 * Recomputes the app's visibility and its foreground activity, and publishes each change through
 * AppMonitor.dispatcher as message 2 for visibility and 3 for the activity. The AppMonitor fields
 * are written only on change, so listeners hear each change once.
 */
package app.util;

import android.app.Activity;

import nb.ForegroundActivity;
import nb.MainThread;

public final class VisibilityChecker implements Runnable {
   public final void run() {
      synchronized(AppMonitor.lock) {
         // Each run consumes one pending count. While any remain, the checker posts itself again
         // 300 ms later on MainThread's handler.
         --AppMonitor.pendingChecks;
         if (AppMonitor.pendingChecks > 0) {
            MainThread.getHandler().postDelayed(this, 300L);
         }
      }

      try {
         // Hidden when the app is not in the foreground; otherwise Visible if the screen state is
         // Visible, else Locked.
         AppMonitor.Visibility isVisible;
         if (!AppMonitor.isInForeground()) {
            isVisible = AppMonitor.Visibility.Hidden;
         } else if (AppMonitor.getScreenState() == AppMonitor.Visibility.Visible) {
            isVisible = AppMonitor.Visibility.Visible;
         } else {
            isVisible = AppMonitor.Visibility.Locked;
         }

         if (isVisible != AppMonitor.visibility) {
            AppMonitor.visibility = isVisible;
            if (AppMonitor.LOG.isDebugEnabled()) {
               AppMonitor.LOG.debug("Application's visibility is changed to " + isVisible);
            }

            AppMonitor.dispatcher.dispatch(2, isVisible);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         Activity act = ForegroundActivity.get();
         if (act != AppMonitor.currentActivity) {
            AppMonitor.currentActivity = act;
            if (AppMonitor.LOG.isDebugEnabled()) {
               AppMonitor.LOG.debug("Active activity is changed to " + act);
            }

            AppMonitor.dispatcher.dispatch(3, act);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
