/*
 * Builds its layout in code: a white vertical column padded by 20dp, holding a centered hint and a
 * full-width slider running from 0 to 100. Only the release of the thumb is judged, so dragging
 * through the middle does nothing until the finger lifts. When the pass test succeeds, passed
 * closes the dialog, rewinds the slider for the next showing and hands the listener a new random
 * UUID string.
 */
package com.dalderen.lib_yyt_commonRes.widget.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.R;

import java.util.UUID;

/**
 * The human check before a code is sent: the user drags the slider all the way to the right.
 * Letting go earlier puts it back; reaching the end closes the dialog and hands the listener the
 * verification string that goes to the server with the request.
 */
public class CaptchaDialog extends Dialog {

    public interface CaptchaListener {
        void onResult(String res);
    }

    private final SeekBar slider;
    private CaptchaListener listener;

    public CaptchaDialog(Context context) {
        super(context, R.style.dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // 20dp is turned into pixels by the screen density, so the padding is 60px at density 3.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView tip = new TextView(context);
        tip.setText(R.string.captcha_slide_tip);
        tip.setGravity(Gravity.CENTER);
        root.addView(tip);
        slider = new SeekBar(context);
        // The pass test compares progress against this maximum, so the thumb must sit at exactly
        // 100 on release.
        slider.setMax(100);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress cannot exceed the maximum, so this holds only when the thumb is let go
                // at the far right end.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    passed();
                } else {
                    // Any short release, say at 95, rewinds the thumb to 0, so the user must drag
                    // again from the start.
                    seekBar.setProgress(0);
                }
            }
        });
        root.addView(slider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void passed() {
        dismiss();
        // The reset comes after dismiss so that showing the same dialog again starts with the
        // thumb on the left.
        slider.setProgress(0);
        // With no listener set, the dialog still closes, but the result string is dropped.
        if (listener != null) {
            listener.onResult(UUID.randomUUID().toString());
        }
    }

    public void setOnResultListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setOnResultListener; both replace the single stored listener.
     */
    public void setCallback(CaptchaListener listener) {
        setOnResultListener(listener);
    }
}
