package com.obronor.yshjss.myheart.data;

import android.content.Context;

import com.obronor.yshjss.myheart.interface1.MyCallBack;

/**
 * 年龄选择: ages 18 to 80 as whole numbers; the pick goes to the callback as a String.
 */
public class EraChooseUtil {
    private static String[] ages;

    public static void initJsonData(Context context) {
        ages = new String[63];
        for (int i = 0; i < ages.length; i++) ages[i] = String.valueOf(18 + i);
    }

    public static void showPickerView(Context context, MyCallBack callBack) {
        ListChoose.show(context, "年龄", ages, callBack);
    }
}
