// Stand-in for LabelsView (com.github.donkingliang:LabelsView), not served by the registry:
// a row-wrapping group of TextView labels made from a list, with a click listener and selection; the labels
// take the layout's app:labelBackground and app:labelTextColor (state lists that tell a selected label apart).
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Reads only the two attributes below and uses one fixed 8 dp gap between words and between lines,
 * ignoring the library's labelTextSize, wordMargin and lineMargin settings.
 */
public class LabelsView extends ViewGroup {

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final int spacing;
    private OnLabelClickListener onLabelClickListener;
    private int minSelect;
    private int labelBackground;
    private int labelTextColor;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("labelBackground".equals(attrs.getAttributeName(i))) labelBackground = attrs.getAttributeResourceValue(i, 0);
            // Only a resource reference counts here: a literal color, which the library accepts,
            // reads as 0 and leaves the label's default text color.
            if ("labelTextColor".equals(attrs.getAttributeName(i))) labelTextColor = attrs.getAttributeResourceValue(i, 0);
        }
    }

    /** One label per item, its text given by the provider. */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(spacing * 3 / 2, spacing / 2, spacing * 3 / 2, spacing / 2);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (labelBackground != 0) label.setBackgroundResource(labelBackground);
            if (labelTextColor != 0) label.setTextColor(getContext().getColorStateList(labelTextColor));
            label.setText(provider.getLabelText(label, position, data));
            label.setOnClickListener(v -> {
                if (onLabelClickListener != null) onLabelClickListener.onLabelClick(label, data, position);
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    /** The fewest labels setSelects leaves selected. */
    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    /** Selects exactly the given labels. */
    public void setSelects(int... positions) {
        if (positions.length < minSelect) return;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) getChildAt(position).setSelected(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            width = Math.max(width, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
