// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the title bar contract.
package com.tencent.qcloud.tim.uikit.base;

import android.widget.LinearLayout;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }

    LinearLayout getLeftGroup();

    LinearLayout getRightGroup();

    void setLeftIcon(int resId);

    void setTitle(String title, POSITION position);
}
