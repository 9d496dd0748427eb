/*
 * Contract for a component that is handed an Application in onCreate and returns one from
 * getApplication.
 */
package com.dalderen.lib_yyt_commonRes.base;

import android.app.Application;

/**
 * 描述：所有组件Application的基类
 */
public interface IComponentApplication {
    /**
     * context的初始化
     *
     * @param application
     */
    void onCreate(Application application);

    Application getApplication();
}
