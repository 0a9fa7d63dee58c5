/*
 * Purchase screen. pay_bt starts PayService.pay with a callback. On success the callback stores
 * is_pay = 1 in the "appSetting" preferences through Tools and closes the screen; on failure it
 * shows a pay_failed toast; progress reports are ignored.
 */
package com.obronor.yshjss.view.activity.login;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obronor.yshjss.R;
import com.obronor.yshjss.billing.PayService;
import com.obronor.yshjss.listener.ServerCallBack;
import com.obronor.yshjss.utils.Tools;

/** Purchase screen: is_pay becomes 1 only when the billing service reports the payment done. */
public class Login_Pay_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pay);
        findViewById(R.id.pay_bt).setOnClickListener(v -> PayService.pay(this, new ServerCallBack() {
            @Override
            public void onSuccess(int type, String zfbId) {
                // Any code reading this flag must use Tools.getSharedPreferencesValues with the
                // key "is_pay" to see the same file.
                Tools.setSharedPreferencesValues(Login_Pay_Activity.this, "is_pay", 1);
                // The screen closes only on success, so after a failure it stays open for another
                // attempt.
                finish();
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(Login_Pay_Activity.this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int current) {
            }
        }));
    }
}
