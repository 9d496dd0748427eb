/*
 * For any broadcast it is registered for, logs the action at verbose level and calls
 * AppMonitor.scheduleCheck(100L).
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {
   public final void onReceive(Context context, Intent intent) {
      if (AppMonitor.LOG.isVerboseEnabled()) {
         AppMonitor.LOG.verbose("On screen action: " + intent.getAction());
      }

      AppMonitor.scheduleCheck(100L);
   }
}
