package com.obronor.yshjss.myheart.data;

import android.app.AlertDialog;
import android.content.Context;

import com.obronor.yshjss.myheart.interface1.MyCallBack;

/**
 * The list dialog the pickers share: the picked item goes to the callback.
 */
class ListChoose {
    static void show(Context context, String title, String[] items, MyCallBack callBack) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, (dialog, which) -> callBack.callBack(items[which])).show();
    }
}
