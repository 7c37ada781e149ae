// Stand-in for WheelView (com.contrarywind): an item that gives its own text for a wheel.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
