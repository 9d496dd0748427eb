package com.dalderen.lib_yyt_commonRes.widget.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view laid over the camera preview that the face analysis draws on.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
