/*
 * Date-picking dialog. The constructor splits time through DateUtilsl into year, month and day and
 * sets the DatePicker to that day. The confirm button builds a Calendar from the picker, formats
 * it with DateUtilsl.getTime and passes it to the listener. Either button then cancels the dialog.
 */
package com.brabevia.a.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.brabevia.a.library.R;
import com.brabevia.a.library.utils.DateUtilsl;

import java.util.Calendar;

/**
 * Picks a day, starting at time ("yyyy-MM-dd"); 确定 hands the day back in the same form.
 */
public class StatisticsTimeChoiceDialog extends Dialog implements View.OnClickListener {
    private final StatisticsTimeChoiceListener mListener;
    private final DatePicker dp_time;

    public interface StatisticsTimeChoiceListener {
        void onTimeChoice(String time);
    }

    public StatisticsTimeChoiceDialog(Activity activity, String time, int themeResId, StatisticsTimeChoiceListener listener) {
        super(activity, themeResId);
        mListener = listener;
        setContentView(R.layout.ya_dialog_statistics_time);
        dp_time = findViewById(R.id.dp_time);
        // DatePicker months start at 0, so the parsed month is reduced by one; for example "03"
        // becomes 2.
        dp_time.updateDate(DateUtilsl.getDateYMDTime("yyyy", time), DateUtilsl.getDateYMDTime("MM", time) - 1, DateUtilsl.getDateYMDTime("dd", time));
        findViewById(R.id.tv_qxBtn).setOnClickListener(this);
        findViewById(R.id.tv_qrBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_qrBtn) {
            Calendar calendar = Calendar.getInstance();
            // getMonth is already 0-based like Calendar's month, so no adjustment is needed on the
            // way back.
            calendar.set(dp_time.getYear(), dp_time.getMonth(), dp_time.getDayOfMonth());
            mListener.onTimeChoice(DateUtilsl.getTime(calendar.getTime()));
        }
        cancel();
    }
}
