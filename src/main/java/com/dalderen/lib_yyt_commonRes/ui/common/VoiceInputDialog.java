/*
 * Shows a full-screen voice-input dialog built from one inflated layout. The constructor looks up
 * every view and sends the close, speak, finish and pause taps through this dialog's onClick,
 * which passes each tap to a listener set through chained setters. The dialog starts in the
 * speaking state. showSpeaking and showFinished switch which control groups are visible, and
 * showResult writes the given text into the input field. onCreate attaches the inflated root as
 * content and stretches the window to fill the screen.
 */
package com.dalderen.lib_yyt_commonRes.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.R;

public class VoiceInputDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated once in the constructor and reused by onCreate and the lazy getters, so every view
     * field points into this same tree.
     */
    public ViewGroup rootView;
    public final LinearLayout inputBackground;
    /**
     * Each listener is null until its setter runs, and onClick skips a null one, so a tap before
     * that point does nothing.
     */
    public View.OnClickListener closeListener;
    public View.OnClickListener speakListener;
    public View.OnClickListener finishListener;
    public View.OnClickListener pauseListener;
    public ImageView closeButton;
    public ImageView speakButton;
    public ImageView finishButton;
    public ImageView pauseButton;
    public ConstraintLayout speakLayout;
    public LinearLayout closeLayout;
    public LinearLayout pauseLayout;
    public LinearLayout startLayout;
    public LinearLayout finishLayout;
    public ImageView speakingIcon;
    public EditText inputText;

    public VoiceInputDialog(Context context, int themeResId) {
        super(context, themeResId);

        // A window feature has to be requested before content is set, so this runs here, ahead of
        // setContentView in onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // With a null parent the root's XML layout params are not applied, so onCreate sets the
        // window size instead.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_custom_input, null);

        inputBackground = rootView.findViewById(R.id.ll_input_bg);
        inputText = rootView.findViewById(R.id.tv_ipint);

        closeButton = rootView.findViewById(R.id.iv_close);

        speakButton = rootView.findViewById(R.id.iv_speak);
        finishButton = rootView.findViewById(R.id.iv_finish);
        pauseButton = rootView.findViewById(R.id.iv_speak_pause);

        speakLayout = rootView.findViewById(R.id.ll_speak);
        closeLayout = rootView.findViewById(R.id.ll_close);


        pauseLayout = rootView.findViewById(R.id.ll_pause);
        startLayout = rootView.findViewById(R.id.ll_start);
        finishLayout = rootView.findViewById(R.id.ll_finish);

        speakingIcon = rootView.findViewById(R.id.iv_speaking);

        // All four buttons report to this dialog, so listeners can be set or replaced after
        // construction without rebinding the views.
        finishButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);

        // The views already exist in the inflated tree, so the initial state can be applied before
        // onCreate attaches the content.
        showSpeaking();
    }

    public ImageView getSpeakingIcon() {
        // Searches the root again only if the field was cleared; otherwise it returns the view
        // found in the constructor.
        if (speakingIcon == null) {
            speakingIcon = rootView.findViewById(R.id.iv_speaking);
        }
        return speakingIcon;
    }

    public EditText getInputText() {
        if (inputText == null) {
            inputText = rootView.findViewById(R.id.tv_ipint);
        }
        return inputText;
    }

    /**
     * Hides the speaking indicator and pause group and shows the start and finish groups, which is
     * the exact reverse of showSpeaking.
     */
    public void showFinished() {
        speakingIcon.setVisibility(View.GONE);

        pauseLayout.setVisibility(View.GONE);
        startLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns this so several setters can be chained on one dialog.
     */
    public VoiceInputDialog setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }


    public VoiceInputDialog setFinishListener(View.OnClickListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }


    public VoiceInputDialog setPauseListener(View.OnClickListener pauseListener) {
        this.pauseListener = pauseListener;
        return this;
    }


    public VoiceInputDialog setSpeakListener(View.OnClickListener speakListener) {
        this.speakListener = speakListener;
        return this;
    }

    /**
     * With a null argument the field is looked up again and then written. Otherwise the given view
     * gets the text, while the background change still goes to the inputText field.
     */
    public void showResult(EditText tv_ipint, String data) {
        if (tv_ipint == null) {
            inputText = rootView.findViewById(R.id.tv_ipint);
            inputText.setBackgroundResource(R.drawable.ic_input);
            inputText.setText(data);
            LogUtils.e("调用了android onResult setdata:" + data);
        } else {
            tv_ipint.setText(data);
            inputText.setBackgroundResource(R.drawable.ic_input);
            LogUtils.e("调用了android onResult setdata2:" + data);
        }

    }

    /**
     * Called from the constructor, so the dialog opens with the pause group and speaking indicator
     * visible.
     */
    public void showSpeaking() {

        speakingIcon.setVisibility(View.VISIBLE);

        pauseLayout.setVisibility(View.VISIBLE);
        startLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no branch is ignored.
        int id = v.getId();
        if (id == R.id.iv_close) {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        } else if (id == R.id.iv_speak) {
            if (speakListener != null) {
                speakListener.onClick(v);
            }
        } else if (id == R.id.iv_finish) {
            if (finishListener != null) {
                finishListener.onClick(v);
            }
        } else if (id == R.id.iv_speak_pause) {
            if (pauseListener != null) {
                pauseListener.onClick(v);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        getWindow().setBackgroundDrawableResource(R.color.font_black2);
        // Applied after the content is set, so the window fills the screen in both directions over
        // the background set just above.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
