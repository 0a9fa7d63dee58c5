/*
 * Reads a province-to-cities map from a JSON asset, then chains two list dialogs. Picking a
 * province opens a second, untitled dialog of its cities. Only the city pick reaches the caller,
 * joined to the province: 广东 then 广州 gives "广东-广州".
 */
package com.obronor.yshjss.myheart.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obronor.yshjss.myheart.interface1.MyCallBack;

import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 地区选择: the provinces and their cities from assets/province.json; a province, then a city,
 * goes to the callback as "省-市".
 */
public class RegionalChooseUtil {
    /**
     * Starts empty, so the picker lists no provinces until initJsonData succeeds; the linked map
     * keeps the file's key order.
     */
    private static LinkedHashMap<String, List<String>> regions = new LinkedHashMap<>();

    public static void initJsonData(Context context) {
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8")) {
            regions = new Gson().fromJson(reader, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
        } catch (Exception e) {
            // On a read or parse failure, whatever map was there before stays in place.
            e.printStackTrace();
        }
    }

    public static void showPickerView(Context context, MyCallBack callBack) {
        ListChoose.show(context, "地区", regions.keySet().toArray(new String[0]), province ->
                ListChoose.show(context, null, regions.get(province).toArray(new String[0]), city -> callBack.callBack(province + "-" + city)));
    }
}
