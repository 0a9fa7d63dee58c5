/*
 * Starts the app on top of YABaseApplication. onCreate runs the base setup first, keeps the
 * application context in a static field, and registers ISkillImpl as the provider that the library
 * looks up by route. The logged-in user id is a static field set by setUser, and static helpers
 * give fixed account strings, a random id and the current time as text.
 */
package com.obronor.yshjss.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.base.YABaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 应用入口:登录的账号,数据库账号,以及库模块用到的路由
 */
public class AppContext extends YABaseApplication {
    public static Context applicationContext;
    /**
     * null until setUser is called; it is static, so it lasts only as long as the process.
     */
    private static String user_id;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept after super.onCreate, so any later reader gets the application-wide context, which
        // lives as long as the process.
        applicationContext = getApplicationContext();
        // route tables are not scanned from dex here, so the app registers its provider itself
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/app/ISkillImpl",
                RouteMeta.build(RouteType.PROVIDER, ISkillImpl.class, "/app/ISkillImpl", "app", null, -1, Integer.MIN_VALUE)));
    }

    public static void setUser(String user) {
        user_id = user;
    }

    public static String getUser_id() {
        return user_id;
    }

    public static String get_user_name() {
        return "myheart";
    }

    public static String get_password() {
        return "myheart";
    }

    public static String get_randomId() {
        // Each call gives a new random UUID in its 36-character string form.
        return UUID.randomUUID().toString();
    }

    public static String get_time() {
        // Formats the current moment as year-month-day hour:minute:second on a 24-hour clock in
        // the device's default time zone; Locale.CHINA fixes how the digits are written.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
