// Stands in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): wheels for the
// fields setType turns on (year, month, day, hours, minutes, seconds), starting at now.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (!pickerOptions.type[i]) continue;
            final int field = FIELDS[i];
            pickers[i] = addWheel();
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                if (field != Calendar.DAY_OF_MONTH) {
                    calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                refresh();
            });
        }
        refresh();
    }

    /** Sets each wheel's range and value from the calendar (the days follow the month). */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? 1900 : calendar.getActualMinimum(field);
            int max = field == Calendar.YEAR ? 2100 : calendar.getActualMaximum(field);
            int shift = field == Calendar.MONTH ? 1 : 0;
            pickers[i].setMinValue(min + shift);
            pickers[i].setMaxValue(max + shift);
            pickers[i].setValue(calendar.get(field) + shift);
        }
    }

    /**
     * The view argument is always null here, whereas the library passes the view whose click
     * submitted the picker.
     */
    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
