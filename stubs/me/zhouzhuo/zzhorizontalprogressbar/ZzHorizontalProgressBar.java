// Stand-in for ZzHorizontalProgressBar (com.github.zhouzhuo810:ZzHorizontalProgressBar), not served by the registry:
// a horizontal bar showing progress out of a maximum.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ZzHorizontalProgressBar extends ProgressBar {

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }
}
