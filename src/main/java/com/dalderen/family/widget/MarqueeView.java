/*
 * ViewFlipper set up as a text marquee. The constructor reads the flip interval, animation length,
 * text size, colour and alignment from XML attributes, then applies the interval and loads the in
 * and out animations. setNotices only stores the list. getPosition casts the current child's tag
 * to int, so a child without an Integer tag makes it throw.
 */
package com.dalderen.family.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dalderen.family.R;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    /**
     * True only when the XML sets an animation length; otherwise the animations keep the durations
     * from their own resource files.
     */
    public boolean hasAnimDuration = false;
    public int interval = 2000;//讯马灯播放某条文本的时间
    public int animDuration = 500;//文本翻动时的动画时长
    public int textSize = 14;
    public int textColor = 0xffffffff;
    public int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    public boolean isFlipping = false;
    public List notices;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Context context;

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        if (notices == null) {
            notices = new ArrayList();
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);

        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        hasAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels, so the value is converted back to sp: for example 42 px
            // at a scaled density of 3 gives 42 / 3 + 0.5 = 14.5, truncated to 14.
            textSize = (int) typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = (int) pxToSp(textSize);

        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        // 0, or an unset attribute, keeps the default left, vertically centred alignment; 1
        // centres and 2 aligns right, and any other value also keeps the default.
        int gravityType = typedArray.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0);
        switch (gravityType) {
            case 1:
                gravity = Gravity.CENTER;
                break;

            case 2:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }

        // Recycled only after every attribute has been read, because a TypedArray cannot be read
        // once recycled.
        typedArray.recycle();

        setFlipInterval(interval);

        Animation in = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (hasAnimDuration) in.setDuration(animDuration);
        setInAnimation(in);

        Animation out = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (hasAnimDuration) out.setDuration(animDuration);
        setOutAnimation(out);
    }

    public int pxToSp(float pxValue) {
        return (int) (pxValue / this.context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public List<String> getNotices() {
        return notices;
    }


    public int getPosition() {
        return (int) getCurrentView().getTag();
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;

    }

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {


    }
}
