/*
 * Keeps the Application in a static field set in onCreate and initializes ARouter there;
 * getInstance returns null before onCreate runs.
 */
package com.brabevia.a.library.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class YABaseApplication extends Application {
    private static YABaseApplication instance;

    public static YABaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
    }
}
