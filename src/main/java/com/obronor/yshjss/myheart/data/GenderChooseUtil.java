package com.obronor.yshjss.myheart.data;

import android.content.Context;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.interface1.MyCallBack;

/**
 * 性别选择: 男 or 女 from the gender array; the pick goes to the callback.
 */
public class GenderChooseUtil {
    private static String[] genders;

    public static void initJsonData(Context context) {
        genders = context.getResources().getStringArray(R.array.gender);
    }

    public static void showPickerView(Context context, MyCallBack callBack) {
        ListChoose.show(context, "性别", genders, callBack);
    }
}
