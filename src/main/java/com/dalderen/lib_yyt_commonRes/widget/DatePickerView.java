/*
 * A vertical wheel picker that draws a list of strings around a selected entry, shrinking and
 * fading the others with their distance from the center. Finger moves add to scrollOffset. Once it
 * passes half an item spacing, the selection steps by one and the offset is shifted back by a full
 * spacing. In loop mode the step rotates the list; otherwise it moves selectedIndex. On release, a
 * Timer task posts a message every 10 ms, and the handler eases the offset to zero and then
 * reports the selected string to the listener. items, selectedIndex and scrollOffset are the state
 * that drawing reads.
 */
package com.dalderen.lib_yyt_commonRes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalderen.lib_yyt_commonRes.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import util.ColorUtils;

public class DatePickerView extends View {
    public Context context;
    public Paint selectedPaint;//被选中项
    public Paint otherPaint;//其他项
    /**
     * setData stores the caller's own list, and loop scrolling rotates it in place, so the
     * caller's list order changes too.
     */
    public List items;//数据
    public int viewHeight;//控件高度
    public int viewWidth;//控件宽度
    public boolean isLoop = true;//数据是否可循环显示
    /**
     * Both defaults are overwritten in onMeasure.
     */
    public float selectedTextSize = 80;//选中项文字大小
    public float itemHeight = 40;//文字行高
    public float alphaMax = 255;//最大透明
    public float alphaMin = 120;//最小透明
    /**
     * In loop mode this index stays put while the list rotates beneath it; in non-loop mode it
     * moves and the list stays fixed.
     */
    public int selectedIndex;//被选中项id
    /**
     * Vertical drag in pixels, positive when dragged downward, relative to the selected item's
     * resting position.
     */
    public float scrollOffset = 0;//滚动偏移量
    public float lastTouchY;//上次手指点击屏幕的Y坐标
    public Timer timer;
    public ScrollTask scrollTask;
    /**
     * Set by onMeasure so nothing is drawn before sizes exist.
     */
    public boolean measured = false;
    public boolean canScroll = true;
    public OnSelectListener listener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }


    /**
     * Besides the paints, creates the Timer, whose single background thread runs every scroll
     * task, and an empty item list.
     */
    public final void initPaints() {
        timer = new Timer();
        items = new ArrayList<String>();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(ColorUtils.getColor(context, R.color.text1));
        otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        otherPaint.setStyle(Paint.Style.FILL);
        otherPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(ColorUtils.getColor(context, R.color.text2));
    }


    /**
     * 手指按下事件
     */
    public final void onTouchDown(MotionEvent event) {
        //停止执行任务
        if (scrollTask != null) {
            // Stops an ongoing settle so the finger continues from the current offset.
            scrollTask.cancel();
            scrollTask = null;
        }
        //记录当前Y坐标
        lastTouchY = event.getY();
    }

    /**
     * 开启滚动动画
     */
    public final void startScrollAnimation() {
        //判断这个偏移量是否已经为0，是则退出
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        //允许重新执行这个任务
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        //将这个任务布置到计时器上
        scrollTask = new ScrollTask(handler);
        // Starts at once and repeats every 10 ms on the Timer thread. The task only posts a
        // message, so scrollOffset is changed on the thread whose Looper the no-argument Handler
        // was bound to when the view was constructed.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * 计时器任务，每10毫秒执行一次
     */
    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * 每次将偏移量向0靠近10，若偏移量小于10，直接置0，刷新UI
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 10) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // scrollOffset / |scrollOffset| is the sign, so the step always heads toward zero.
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 10;
            }
            invalidate();
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawSelectedItem(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        selectedTextSize = viewHeight / 7f;
        itemHeight = selectedTextSize / 2.2f;

        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                startScrollAnimation();
                break;

            case MotionEvent.ACTION_MOVE:
                //记录偏移量，偏移量为当前手指y坐标与上次y坐标的差值
                scrollOffset += event.getY() - lastTouchY;
                // The threshold is half a spacing, about 63.6 in the example. After the step, an
                // offset of 70 becomes 70 - 127.3 = -57.3, so the picture keeps its position.
                if (scrollOffset > itemHeight * 2.8f / 2) {//往下滑超过离开距离
                    //如果不是循环滚动，且已经是第一个了，则直接刷新后退出
                    if (!isLoop && selectedIndex == 0) {
                        // Updating lastTouchY keeps the next delta measured from this point.
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }

                    if (!isLoop) {
                        selectedIndex--;
                    }

                    scrollPrevious();//重置数据，并把 scrollOffset 重置
                    scrollOffset -= itemHeight * 2.8f;
                } else if (scrollOffset < -itemHeight * 2.8f / 2) {//往上滑超过离开距离
                    //如果已经是最后一个了，则直接刷新后退出
                    if (selectedIndex == items.size() - 1) {
                        lastTouchY = event.getY();
                        invalidate();
                        break;
                    }

                    if (!isLoop) {
                        selectedIndex++;
                    }

                    scrollNext();//重置数据，并把 scrollOffset 重置
                    scrollOffset += itemHeight * 2.8f;
                }

                lastTouchY = event.getY();
                invalidate();
                break;

        }
        return true;
    }

    /**
     * 根据偏移量计算递减比例，偏移越大比例越小，最小为0
     */
    public final float getAlphaFraction(float ratio, float distance) {
        float fraction = (float) (1 - Math.pow(distance / ratio, 2));
        return fraction < 0 ? 0f : fraction;
    }

    /**
     * 滚动数据到下一个
     */
    public final void scrollNext() {
        // Moving the head to the tail slides the next item into the fixed selectedIndex slot.
        if (isLoop) {
            String head = (String) items.get(0);
            items.remove(0);
            items.add(head);
        }
    }

    /**
     * 滚动到上一个。
     */
    public final void scrollPrevious() {

        if (isLoop) {
            String tail = (String) items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, tail);
        }
    }


    /**
     * Text size and alpha interpolate between the itemHeight/alphaMin floor and the full selected
     * values. The baseline subtracts the midpoint of the font's top and bottom metrics, so the
     * text is centered on y. Neighbors are drawn only while their index stays within the list.
     */
    public final void drawSelectedItem(Canvas canvas) {

        //以viewHeight/4为基准，根据偏移量计算变化比例
        float fraction = getAlphaFraction(viewHeight / 4f, scrollOffset);

        //绘制选中项
        //大小和透明度逐渐变化
        selectedPaint.setTextSize((selectedTextSize - itemHeight) * fraction + itemHeight);
        selectedPaint.setAlpha((int) ((alphaMax - alphaMin) * fraction + alphaMin));
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = selectedPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText((String) items.get(selectedIndex), (float) (viewWidth / 2.0), baseline, selectedPaint);

        //从被选中项开始，依次绘制其他项
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawOtherItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawOtherItem(canvas, i, 1);
        }
    }


    public final void drawOtherItem(Canvas canvas, int position, int type) {
        //该项与中心的距离
        float distance = itemHeight * 2.8f * position + scrollOffset * type;
        float fraction = getAlphaFraction(viewHeight / 4f, distance);
        otherPaint.setTextSize((selectedTextSize - itemHeight) * fraction + itemHeight);
        otherPaint.setAlpha((int) ((alphaMax - alphaMin) * fraction + alphaMin));
        float y = (float) (viewHeight / 2.0 + type * distance);
        Paint.FontMetricsInt fmi = otherPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText((String) items.get(selectedIndex + type * position), (float) (viewWidth / 2.0), baseline, otherPaint);
    }


    /**
     * 滚动选择选中项
     */
    public final void notifySelected() {
        if (listener != null) {
            // The listener receives the string at the current selectedIndex.
            listener.onItemSelected((String) items.get(selectedIndex));
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onItemSelected(String text);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When canScroll is false, every event including down is refused, so no gesture starts.
        return canScroll && super.dispatchTouchEvent(ev);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * The selection starts at one quarter of the list; for example, 12 items select index 3.
     */
    public void setData(List<String> datas) {
        this.items = datas;
        selectedIndex = items.size() / 4;
        invalidate();
    }

    /**
     * In loop mode the list is rotated so the chosen item lands at index size/2. Example: 10 items
     * and index 7 give space -2, so two scrollNext calls follow and index 7 becomes 5, still
     * showing the same string. In non-loop mode the index is only stored.
     */
    public void setSelected(int index) {
        selectedIndex = index;
        if (isLoop) {
            int space = items.size() / 2 - selectedIndex;
            if (space < 0) {
                int count = -space;
                for (int i = 0; i < count; i++) {
                    scrollNext();
                    selectedIndex--;
                }
            } else if (space > 0) {
                int count = space;
                for (int i = 0; i < count; i++) {
                    scrollPrevious();
                    selectedIndex++;
                }
            }
        }
        invalidate();
    }

    /**
     * Selects the first equal string; with no match the selection is left as it was.
     */
    public void setSelected(String selected) {
        for (int i = 0; i < items.size(); i++) {
            if (((String) items.get(i)).equals(selected)) {
                setSelected(i);
                return;
            }
        }
    }

    /**
     * Only changes how later steps behave; the current list order is not rearranged.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }
}
