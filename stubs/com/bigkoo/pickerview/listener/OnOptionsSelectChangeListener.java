// Stand-in for Android-PickerView (com.bigkoo.pickerview): told each time a wheel of an options picker settles.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
