// Stands in for Android-PickerView's wheel (com.contrarywind:wheelview, not served here): an item
// that names its own text on a wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
