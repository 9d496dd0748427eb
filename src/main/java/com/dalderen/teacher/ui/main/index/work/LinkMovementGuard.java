/*
 * Link movement method that swallows move events unless dragAllowed is set, so links still answer
 * taps while a drag over the text does nothing. All callers share one instance, created lazily.
 */
package com.dalderen.teacher.ui.main.index.work;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementGuard extends LinkMovementMethod {
    private static LinkMovementGuard instance;
    /**
     * Static, so setting it changes the behaviour of every text view that uses this method.
     */
    public static boolean dragAllowed = false;
    private static Object noCopySpan = new NoCopySpan.Concrete();

    public static MovementMethod getInstance() {
        if (instance == null)
            instance = new LinkMovementGuard();

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {

        if (!dragAllowed && event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
