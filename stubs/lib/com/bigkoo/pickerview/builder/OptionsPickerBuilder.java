// Stands in for Android-PickerView (com.contrarywind:Android-PickerView, not served here).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * isAlphaGradient, setTitleColor and setDividerColor only store their values, and no picker view
 * in this stub reads them, while the library's wheels and title bar use them.
 */
public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder isDialog(boolean isDialog) { mPickerOptions.isDialog = isDialog; return this; }

    public OptionsPickerBuilder isRestoreItem(boolean isRestoreItem) { mPickerOptions.restoreItem = isRestoreItem; return this; }

    public OptionsPickerBuilder isAlphaGradient(boolean isAlphaGradient) { mPickerOptions.isAlphaGradient = isAlphaGradient; return this; }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) { mPickerOptions.cancelable = cancelable; return this; }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mPickerOptions.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) { mPickerOptions.textSizeContent = textSizeContent; return this; }

    public OptionsPickerBuilder setItemVisibleCount(int count) { mPickerOptions.itemsVisibleCount = count; return this; }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) { mPickerOptions.lineSpacingMultiplier = multiplier; return this; }

    public OptionsPickerBuilder setTextColorCenter(int color) { mPickerOptions.textColorCenter = color; return this; }

    public OptionsPickerBuilder setTitleColor(int color) { mPickerOptions.textColorTitle = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { mPickerOptions.textColorConfirm = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { mPickerOptions.textColorCancel = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { mPickerOptions.bgColorTitle = color; return this; }

    public OptionsPickerBuilder setDividerColor(int color) { mPickerOptions.dividerColor = color; return this; }

    /**
     * The view argument handed to the select listener is always null in this stub.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
