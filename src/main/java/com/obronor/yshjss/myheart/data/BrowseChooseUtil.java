package com.obronor.yshjss.myheart.data;

import android.app.Activity;
import android.content.Context;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.interface1.MyCallBack;

/**
 * 谁可以看选择: the options come from R.array.choose_browse; the picked one goes to the callback.
 */
public class BrowseChooseUtil {
    private static String[] items;

    public static void initJsonData(Context context) {
        items = context.getResources().getStringArray(R.array.choose_browse);
    }

    public static void showPickerView(Activity activity, MyCallBack callBack) {
        ListChoose.show(activity, "谁可以看", items, callBack);
    }
}
