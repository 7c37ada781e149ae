// Stand-in for XDroidMvp's IView (cn.droidlover.xdroidmvp): the view side of a screen and its presenter.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
