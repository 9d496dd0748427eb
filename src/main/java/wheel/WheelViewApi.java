/*
 * Contract for a wheel picker view: its underlying View plus setters for line, text, spacing,
 * visible count, scroll behaviour and current item.
 */
package wheel;

import android.view.View;

public interface WheelViewApi {

    View asView();

    void setLineColor(int color);

    void setLineWidth(int width);

    void setItemSpace(int space);

    void setTextSize(int size);

    void setTextColor(int color);

    void setVisibleItemCount(int count);

    void setScrollMoveFactor(float move);

    void setScrollAnimFactor(float factor);

    void setScrollOverOffset(int offset);

    void setCurrentItem(int position, float factor);
}
