// Stand-in for Android-PickerView (com.bigkoo.pickerview): year/month/day/hour/minute/second wheels kept inside a date range; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] NATURAL_MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] NATURAL_MAX = {2100, 12, 31, 23, 59, 59};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values;
    private final int[] lows = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? fields(options.startDate) : NATURAL_MIN.clone();
        end = options.endDate != null ? fields(options.endDate) : NATURAL_MAX.clone();
        values = fields(options.date != null ? options.date : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel();
            wheels[i].setCyclic(false);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                values[field] = lows[field] + index;
                refresh();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
        }
        refresh();
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** Sets each wheel's range from the fields above it and the start and end dates, keeping values inside. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? start[i] : NATURAL_MIN[i];
            int hi = atEnd ? end[i] : NATURAL_MAX[i];
            if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                hi = Math.min(hi, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            if (hi < lo) hi = lo;
            values[i] = Math.max(lo, Math.min(values[i], hi));
            List<Integer> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) items.add(v);
            lows[i] = lo;
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(values[i] - lo);
            atStart &= values[i] == start[i];
            atEnd &= values[i] == end[i];
        }
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), getClickView());
        }
    }
}
