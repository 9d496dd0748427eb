/*
 * One timer step of a WheelView fling. Each run moves the scroll by a hundredth of the current
 * speed, slows the speed by 20 and posts a redraw. A non-looping wheel is clamped at its first and
 * last items. Once the speed falls to 20 or less, the task cancels further runs and posts a smooth
 * scroll.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Description： fling 动画
 */
public final class FlingTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;
    /**
     * Integer.MAX_VALUE means the first run has not yet set a starting speed.
     */
    public float currentVelocity;

    public FlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            // The first run caps the speed at 2000 either way: 3000 becomes 2000 and -2500 becomes
            // -2000.
            if (Math.abs(initialVelocity) > 2000) {
                currentVelocity = initialVelocity > 0 ? 2000 : -2000;
            } else {
                currentVelocity = initialVelocity;
            }
        }

        if (Math.abs(currentVelocity) >= 0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            // 平滑滚动
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // At a speed of 2000 the scroll moves by 20. Int truncation means speeds below 100 move
        // nothing but still decay.
        int step = (int) (currentVelocity / 100F);

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);

        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an edge, that edge moves to the position before this step,
            // so a step still heading toward it is undone by the clamp below.
            if ((wheelView.getTotalScrollY() - itemHeight * 0.25) < top) {
                top = wheelView.getTotalScrollY() + step;
            } else if ((wheelView.getTotalScrollY() + itemHeight * 0.25) > bottom) {
                bottom = wheelView.getTotalScrollY() + step;
            }

            // Past an edge, the position is clamped and the speed set to 40 or -40. This run's
            // decay turns that into 20 or -20, so the next run ends the fling.
            if (wheelView.getTotalScrollY() <= top) {
                currentVelocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40F;
            }
        }

        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }

        // 重绘
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
