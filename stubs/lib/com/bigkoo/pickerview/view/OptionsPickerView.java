// Stands in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): up to three linked
// wheels of options.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        int count = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            pickers[i] = i < count ? addWheel() : null;
            if (pickers[i] != null) pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(picker));
        }
        setTexts(pickers[0], texts(options1Items), 0);
        refreshLinked(0);
    }

    private void onWheelChanged(NumberPicker picker) {
        refreshLinked(picker == pickers[0] ? 0 : picker == pickers[1] ? 1 : 2);
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(value(0), value(1), value(2));
        }
    }

    /** Refills the wheels after the given one from its selection. */
    private void refreshLinked(int changed) {
        int keep1 = mPickerOptions.restoreItem ? 0 : value(1);
        int keep2 = mPickerOptions.restoreItem ? 0 : value(2);
        if (changed < 1 && pickers[1] != null) setTexts(pickers[1], texts(child(options2Items, value(0))), keep1);
        if (changed < 2 && pickers[2] != null) {
            List<List<T>> cities = child(options3Items, value(0));
            setTexts(pickers[2], texts(child(cities, value(1))), keep2);
        }
    }

    private int value(int index) {
        return pickers[index] == null ? 0 : pickers[index].getValue();
    }

    private static <E> List<E> child(List<? extends List<E>> items, int index) {
        return items == null || index >= items.size() || items.get(index) == null ? Collections.<E>emptyList() : items.get(index);
    }

    private String[] texts(List<T> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    /**
     * The view argument is always null here, whereas the library passes the view whose click
     * submitted the picker.
     */
    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), null);
        }
    }
}
