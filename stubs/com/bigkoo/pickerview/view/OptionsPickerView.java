// Stand-in for Android-PickerView (com.bigkoo.pickerview): one to three linked option wheels; confirm reports the picked indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setCyclic(false);
        wheel2.setCyclic(false);
        wheel3.setCyclic(false);
        wheel1.setOnItemSelectedListener(index -> {
            boolean restore = mPickerOptions.restoreItem;
            fillWheel2(restore ? 0 : wheel2.getCurrentItem(), restore ? 0 : wheel3.getCurrentItem());
            selectionChanged();
        });
        wheel2.setOnItemSelectedListener(index -> {
            fillWheel3(mPickerOptions.restoreItem ? 0 : wheel3.getCurrentItem());
            selectionChanged();
        });
        wheel3.setOnItemSelectedListener(index -> selectionChanged());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel1.setCurrentItem(mPickerOptions.option1);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillWheel2(mPickerOptions.option2, mPickerOptions.option3);
    }

    private static <E> List<E> at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list : null;
    }

    private void fillWheel2(int select, int select3) {
        if (items2 != null) {
            List<List<T>> l = at(items2, wheel1.getCurrentItem());
            wheel2.setAdapter(new ArrayWheelAdapter<>(l == null ? null : l.get(wheel1.getCurrentItem())));
            wheel2.setCurrentItem(select);
        }
        fillWheel3(select3);
    }

    private void fillWheel3(int select) {
        if (items3 == null) return;
        List<List<List<T>>> l1 = at(items3, wheel1.getCurrentItem());
        List<List<T>> l2 = l1 == null ? null : at(l1.get(wheel1.getCurrentItem()), wheel2.getCurrentItem());
        wheel3.setAdapter(new ArrayWheelAdapter<>(l2 == null ? null : l2.get(wheel2.getCurrentItem())));
        wheel3.setCurrentItem(select);
    }

    private void selectionChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem());
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    items2 == null ? 0 : wheel2.getCurrentItem(), items3 == null ? 0 : wheel3.getCurrentItem(), getClickView());
        }
    }
}
