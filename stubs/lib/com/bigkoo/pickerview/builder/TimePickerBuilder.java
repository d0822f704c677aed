// Stands in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final PickerOptions mPickerOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /** Which of year, month, day, hours, minutes, seconds get a wheel. */
    public TimePickerBuilder setType(boolean[] type) { mPickerOptions.type = type; return this; }

    public TimePickerBuilder isDialog(boolean isDialog) { mPickerOptions.isDialog = isDialog; return this; }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) { mPickerOptions.textSizeContent = textSizeContent; return this; }

    /**
     * The visible-count and line-spacing values are stored but never read by this stub's
     * NumberPicker wheels, unlike the library, whose wheel views draw with them.
     */
    public TimePickerBuilder setItemVisibleCount(int count) { mPickerOptions.itemsVisibleCount = count; return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { mPickerOptions.lineSpacingMultiplier = multiplier; return this; }

    public TimePickerBuilder setBgColor(int color) { mPickerOptions.bgColorWheel = color; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { mPickerOptions.bgColorTitle = color; return this; }

    public TimePickerBuilder setSubmitColor(int color) { mPickerOptions.textColorConfirm = color; return this; }

    public TimePickerBuilder setCancelColor(int color) { mPickerOptions.textColorCancel = color; return this; }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
