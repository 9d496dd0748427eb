/*
 * Runs posted Runnables one after another, in the order they were posted, on a single background
 * HandlerThread. The thread starts when the synchronized, lazily built singleton is first created.
 * post returns false for a null task or when the handler refuses it.
 */
package task;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 后台任务线程：按提交顺序逐个执行任务（蓝牙连接、关闭等会阻塞的调用）
 */
public final class TaskDispatcher {

    private static TaskDispatcher sInstance;

    private final Handler handler;

    private TaskDispatcher() {
        HandlerThread thread = new HandlerThread("TaskDispatcher");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static synchronized TaskDispatcher getInstance() {
        if (sInstance == null) {
            sInstance = new TaskDispatcher();
        }
        return sInstance;
    }

    public boolean post(Runnable task) {
        return task != null && handler.post(task);
    }
}
