/*
 * A dialog that lets the user pick a date range on a calendar that spans one year back to one year
 * ahead. The start and end strings passed in are parsed with yyyy-MM-dd and preselected in RANGE
 * mode. Cancel hides the dialog. OK passes the first and last selected dates, formatted the same
 * way, to the ITimeRangeChange callback, but only when at least two dates are selected. The whole
 * view is built in the constructor, so each instance is tied to the initial range it was given.
 */
package com.jalrono.parent.app.home;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrono.parent.AppContext;
import com.jalrono.parent.R;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeRangeAnimDialog extends Dialog {
    private final Context mContext;
    CalendarPickerView calendar_view;
    ITimeRangeChange timeRangeChange;
    SimpleDateFormat sdf;
    String start_time;
    String end_time;
    public TimeRangeAnimDialog(Context context, String start_time, String end_time, ITimeRangeChange timeRangeChange) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.start_time = start_time;
        this.end_time = end_time;
        this.timeRangeChange = timeRangeChange;
        // One pattern is used both to parse the incoming strings and to format the outgoing ones,
        // so the callback gets the same yyyy-MM-dd shape it supplied.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater
                .inflate(R.layout.time_range_dialog_layout, null);
        calendar_view = (CalendarPickerView) view.findViewById(R.id.calendar_view);
        // The selectable window is today ±1 year, computed when the dialog is built.
        Calendar nextYear = Calendar.getInstance();
        nextYear.setTime(new Date());
        nextYear.add(Calendar.YEAR, 1);

        Calendar lastYear = Calendar.getInstance();
        lastYear.setTime(new Date());
        lastYear.add(Calendar.YEAR, -1);
        List<Date> mediumDates = new ArrayList<Date>();
        try {
            // If start parses but end does not, the list keeps start and then gets today's date
            // added. If start fails, only today's date is used.
            mediumDates.add(sdf.parse(start_time));
            mediumDates.add(sdf.parse(end_time));
        }catch (ParseException e){
            mediumDates.add(new Date());
        }
        // RANGE mode selects every day from the first chosen date to the last, which is why OK
        // reads the first and last entries.
        calendar_view.init(lastYear.getTime(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(mediumDates);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog instance and its selection, so the same dialog can be
                // shown again.
                hide();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeRangeChange != null) {
                    List<Date> choosedDate= calendar_view.getSelectedDates();
                    // A single tapped day gives only one selected date, so the user is asked for
                    // both ends and the dialog stays open.
                    if(choosedDate.size()>1){
                        timeRangeChange.timeChange(sdf.format(choosedDate.get(0)),sdf.format(choosedDate.get(choosedDate.size()-1)));
                        hide();
                    }else{
                        AppContext.showToast("请选择开始和结束时间");
                    }
                }
            }
        });
        setContentView(view);
    }


}
