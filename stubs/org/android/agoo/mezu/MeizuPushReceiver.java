// Stand-in for the Umeng Meizu push channel (org.android.agoo.mezu, vendor SDK, not served): the
// receiver the app subclasses. No Meizu push service exists here, so it receives nothing and does nothing.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
