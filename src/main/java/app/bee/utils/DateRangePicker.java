/*
 * Dialog with two stacked date pickers, start above end, that reports both dates as strings to a
 * listener when OK is pressed. Both pickers open on today's date, and nothing checks that the end
 * falls after the start. Cancel only dismisses the dialog.
 */
package app.bee.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.bee.R;

import java.util.Calendar;
import java.util.Locale;

public class DateRangePicker extends AlertDialog {

    private DatePicker dpStart, dpEnd;

    public DateRangePicker(Context context, final OnCalenderClickListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tvStart = new TextView(context);
        tvStart.setText(R.string.date_range_start);
        TextView tvEnd = new TextView(context);
        tvEnd.setText(R.string.date_range_end);
        dpStart = new DatePicker(context);
        dpEnd = new DatePicker(context);
        // One Calendar read seeds both pickers, so they always start on the same day.
        Calendar cal = Calendar.getInstance();
        dpStart.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dpEnd.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        layout.addView(tvStart);
        layout.addView(dpStart);
        layout.addView(tvEnd);
        layout.addView(dpEnd);
        // The scroll view lets the column scroll when the two pickers are taller than the dialog.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        setView(scrollView);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The pickers are read only at click time, so the listener gets whatever the user
                // last set.
                listener.onDateSelected(getDate(dpStart), getDate(dpEnd));
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    //same form as Utils.getCurrentDate
    private String getDate(DatePicker datePicker) {
        // getMonth is zero-based, hence the +1: 2 January 2000 gives "02-01-2000"; the year is not
        // padded.
        return String.format(Locale.US, "%02d-%02d-%d", datePicker.getDayOfMonth(), datePicker.getMonth() + 1, datePicker.getYear());
    }

    /**
     * AlertDialog buttons exist only once the dialog has been created, so call this after show();
     * before that getButton returns null.
     */
    public void setBtnPositiveText(String text) {
        getButton(BUTTON_POSITIVE).setText(text);
    }

    public void setBtnNegativeText(String text) {
        getButton(BUTTON_NEGATIVE).setText(text);
    }

    public interface OnCalenderClickListener {
        void onDateSelected(String startDate, String endDate);
    }
}
