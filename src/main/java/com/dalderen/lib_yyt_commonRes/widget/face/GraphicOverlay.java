package com.dalderen.lib_yyt_commonRes.widget.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view laid over the camera preview of the face capture; the face processor is handed it with
 * each analysed frame.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
