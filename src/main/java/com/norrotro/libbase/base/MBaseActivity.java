/*
 * Base for activities that joins layout setup, presenter wiring and lifecycle events. onCreate
 * runs in a fixed order: emit CREATE, setSettings(), inflate and bind getLayoutId(), attach a
 * BaseView presenter, initData(), then register with EventBus. onDestroy undoes these steps. A
 * BehaviorSubject carries the lifecycle events, so RxLifecycle transformers can end streams at a
 * chosen event or at the matching opposite one. getP() creates the presenter from newP() lazily on
 * first use, while the BaseView presenter is created at once in onCreate.
 */
package com.norrotro.libbase.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norrotro.libbase.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.IView;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the screens: inflates getLayoutId(), binds the views, attaches the presenter from
 * newP() (or initPresenter() for a BaseView), and offers a loading dialog, toasts and a
 * lifecycle-bound Rx transformer.
 */
public abstract class MBaseActivity<P> extends AppCompatActivity implements IView<P>, LifecycleProvider<ActivityEvent> {

    /**
     * Replays the latest event to new subscribers, so a stream bound after onResume still learns
     * the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * The activity itself, set first in onCreate, as an Activity-typed reference for subclasses.
     */
    protected Activity context;
    private P p;
    private Unbinder unbinder;
    private Dialog loadingDialog;
    private BasePresenter basePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setSettings();
        // A layout id of 0 or less skips inflation and binding, which leaves unbinder null;
        // onDestroy allows for that.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            // Binding must follow setContentView because ButterKnife looks up views in the
            // inflated layout.
            unbinder = ButterKnife.bind(this);
        }
        if (this instanceof BaseView) {
            // Attached before initData, so code there can already reach the view through the
            // presenter's getView().
            basePresenter = ((BaseView) this).initPresenter();
            if (basePresenter != null) {
                basePresenter.attach((BaseView) this);
            }
        }
        initData(savedInstanceState);
        // Registering last means no event is delivered before the views and data are set up.
        EventBusRegistry.register(this);
    }

    /** Window and status-bar settings, run before the layout is set. */
    protected abstract void setSettings();

    /** Whether this screen is a full activity. */
    protected abstract boolean IsActivity();

    /** Text of the loading dialog when showLoading() is given none. */
    protected abstract String getMessage();

    @SuppressWarnings("unchecked")
    public P getP() {
        if (p == null) {
            // Runs only while p is null: on the first call, or again after onDestroy or a null
            // result. An IPresent result is attached to this view.
            p = newP();
            if (p instanceof IPresent) {
                ((IPresent) p).attachV(this);
            }
        }
        return p;
    }

    public void showLoading() {
        showLoading(getMessage());
    }

    public void showLoading(String msg) {
        showLoading(msg, false);
    }

    /** cancelable: whether the back key closes the dialog. */
    public void showLoading(String msg, boolean cancelable) {
        // Showing a dialog on a finishing activity can fail, so the call does nothing then.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused; later calls only update its text and its cancelable
        // setting.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.base_dialog_style);
            loadingDialog.setContentView(R.layout.base_loading_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        TextView tv = loadingDialog.findViewById(R.id.tv_loading_message);
        tv.setText(TextUtils.isEmpty(msg) ? "" : msg);
        // An empty message hides the text view, so the dialog shows without text.
        tv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() passes events out without letting callers push new ones into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // Streams composed with this complete when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event opposite the last one emitted, e.g. bound after START it ends
        // at STOP, and bound after RESUME it ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, while START and RESUME come
        // after it, so bound streams only run while the activity is in the matching state.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Unregistering first keeps events from reaching a screen that is being torn down.
        EventBusRegistry.unregister(this);
        // Dismissing here keeps an open dialog from leaking its window when the activity is
        // destroyed.
        hideLoading();
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
        // Cleared, so a getP() call after destruction builds a new presenter instead of returning
        // the detached one.
        p = null;
        if (basePresenter != null) {
            basePresenter.detach();
            basePresenter = null;
        }
        if (unbinder != null) {
            // Unbinding clears the view references that ButterKnife put into fields.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
