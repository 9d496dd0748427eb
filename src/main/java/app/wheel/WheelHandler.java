/*
 * Runs WheelView actions for three message codes: 1000 redraws, 2000 starts a fling smooth scroll,
 * and 3000 reports the selected item. Other codes are ignored. FlingTask posts codes 1000 and
 * 2000.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * Description：WheelView 的 Message Handler
 */
public final class WheelHandler extends Handler {

    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // 重绘
            case 1000:
                wheelView.invalidate();
                break;

            // 平滑滚动
            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            // 选中回调
            case 3000:
                wheelView.onItemSelected();
                break;
        }
    }
}
