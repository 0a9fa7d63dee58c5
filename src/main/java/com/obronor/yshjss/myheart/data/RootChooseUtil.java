package com.obronor.yshjss.myheart.data;

import android.app.Activity;
import android.content.Context;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.interface1.MyCallBack;

/**
 * 话题选择: the options come from R.array.choose_root; the picked one goes to the callback.
 */
public class RootChooseUtil {
    private static String[] items;

    public static void initJsonData(Context context) {
        items = context.getResources().getStringArray(R.array.choose_root);
    }

    public static void showPickerView(Activity activity, MyCallBack callBack) {
        ListChoose.show(activity, "话题", items, callBack);
    }
}
