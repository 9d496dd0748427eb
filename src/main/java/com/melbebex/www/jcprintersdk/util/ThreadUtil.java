package com.melbebex.www.jcprintersdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 后台线程池：心跳与局域网搜索的长时任务各占一个线程
 */
public class ThreadUtil {

    private static volatile ExecutorService sThreadPool;

    private ThreadUtil() {
    }

    public static ExecutorService getSingleThreadPool() {
        if (sThreadPool == null) {
            synchronized (ThreadUtil.class) {
                if (sThreadPool == null) {
                    sThreadPool = Executors.newCachedThreadPool();
                }
            }
        }
        return sThreadPool;
    }
}
