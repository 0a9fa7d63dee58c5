package com.obronor.yshjss.myheart.data;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obronor.yshjss.myheart.interface1.MyCallBack;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 地区选择: the provinces and their cities from assets/province.json; a province, then a city,
 * goes to the callback as "省-市".
 */
public class RegionalChooseUtil {
    private static LinkedHashMap<String, List<String>> regions = new LinkedHashMap<>();

    public static void initJsonData(Context context) {
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8")) {
            regions = new Gson().fromJson(reader, new TypeToken<LinkedHashMap<String, List<String>>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showPickerView(Context context, MyCallBack callBack) {
        List<String> provinces = new ArrayList<>(regions.keySet());
        new AlertDialog.Builder(context).setTitle("地区").setItems(provinces.toArray(new String[0]), (dialog, p) -> {
            List<String> cities = regions.get(provinces.get(p));
            new AlertDialog.Builder(context).setItems(cities.toArray(new String[0]),
                    (d, c) -> callBack.callBack(provinces.get(p) + "-" + cities.get(c))).show();
        }).show();
    }
}
