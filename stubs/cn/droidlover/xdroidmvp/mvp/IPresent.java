// Stand-in for XDroidMvp's IPresent (cn.droidlover.xdroidmvp): a presenter bound to one view.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
