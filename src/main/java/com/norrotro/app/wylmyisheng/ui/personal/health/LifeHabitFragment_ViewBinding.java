/*
 * Connects LifeHabitFragment's lv_life field to the ListView with id lv_life in the given root
 * view, and clears it again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.health;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class LifeHabitFragment_ViewBinding implements Unbinder {
    private LifeHabitFragment target;

    public LifeHabitFragment_ViewBinding(LifeHabitFragment target, View source) {
        this.target = target;

        // Fails with an exception if the layout has no ListView with this id.
        target.lv_life = Utils.findRequiredViewAsType(source, R.id.lv_life, "field 'lv_life'", ListView.class);
    }

    @Override
    public void unbind() {
        LifeHabitFragment target = this.target;
        // A second unbind call throws here, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_life = null;
    }
}
