/*
 * Handler bound to whichever looper is passed in, which also keeps the process's main looper in a
 * field.
 */
package app.mainhandler;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
  public final Looper mainLooper = Looper.getMainLooper();
  
  public MainThreadHandler(Looper looper) {
    super(looper);
  }
}
