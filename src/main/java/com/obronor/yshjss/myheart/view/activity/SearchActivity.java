/*
 * Search screen. A single handler, back, serves every clickable view on the screen: iv_back closes
 * the screen, and any other view's text is copied into edt_values.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

/**
 * 搜索: the five preset terms fill the search field; iv_back closes.
 */
public class SearchActivity extends AppCompatActivity {
    @BindView(R.id.edt_values)
    EditText edt_values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * Any view that reaches the default branch must be a TextView, or the cast throws
     * ClassCastException.
     */
    public void back(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                edt_values.setText(((TextView) view).getText());
                // Moves the cursor to the end of the copied text. For example, "abc" leaves the
                // cursor at 3.
                edt_values.setSelection(edt_values.length());
                break;
        }
    }
}
