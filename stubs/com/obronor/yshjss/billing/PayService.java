// Stand-in for the outside billing (payment) service, which is not rebuilt here: every purchase is answered unpaid.
package com.obronor.yshjss.billing;

import android.app.Activity;

import com.obronor.yshjss.listener.ServerCallBack;

public class PayService {

    public static void pay(Activity activity, ServerCallBack callBack) {
        callBack.onFailed(0);
    }
}
