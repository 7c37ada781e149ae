/*
 * Base fragment that inflates and binds its layout once, creates a presenter on first use, and
 * feeds each lifecycle callback into a BehaviorSubject so Rx streams can be cut off at a matching
 * event. On the way up the FragmentEvent is pushed after super; on the way down (pause, stop,
 * destroy view, destroy, detach) it is pushed before super, so subscribers see the event before
 * the framework tears down. onActivityCreated runs initData and then registers with
 * EventBusRegistry; onDestroy unregisters, detaches the presenter and unbinds the views. The
 * loading dialog is built on the first showLoading and dismissed again in onDestroyView.
 */
package com.norrotro.libbase.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norrotro.libbase.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.IView;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the fragments: inflates getLayoutId() once, binds the views, attaches the
 * presenter from newP(), runs initData once the activity exists, and offers a loading dialog,
 * messages and a lifecycle-bound Rx transformer.
 */
public abstract class MBaseFragment<P> extends Fragment implements IView<P>, LifecycleProvider<FragmentEvent> {

    /**
     * Holds the latest FragmentEvent; as a BehaviorSubject it hands a new subscriber the current
     * event first, which bindToLifecycle needs to choose the matching end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Set in onAttach only when the host context is an Activity and cleared in onDetach;
     * showLoading and showMessage do nothing while it is null.
     */
    protected Activity context;
    /**
     * Kept across view recreation so the same inflated tree is returned again; cleared in
     * onDestroy.
     */
    protected View rootView;
    private P p;
    private Unbinder unbinder;
    /**
     * Built once per fragment on the first showLoading and reused for later calls.
     */
    private Dialog loadingDialog;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        if (ctx instanceof Activity) {
            context = (Activity) ctx;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once and only for a positive layout id; with getLayoutId() of 0 or less
        // rootView stays null and the fragment has no view. On a later call the kept view is still
        // attached to its old parent, and a view can have only one parent, so it is removed first.
        if (rootView == null && getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
        EventBusRegistry.register(this);
    }

    /** Text of the loading dialog when showLoading() is given none. */
    protected abstract String getMessage();

    @SuppressWarnings("unchecked")
    public P getP() {
        // The presenter comes from newP() on the first call only and, if it is an IPresent, is
        // attached to this view; later calls return the same object until onDestroy clears it.
        if (p == null) {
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
        // A dialog needs a live window, so nothing is shown before attach, after detach or while
        // the activity is finishing.
        if (context == null || context.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.base_dialog_style);
            loadingDialog.setContentView(R.layout.base_loading_dialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        TextView tv = loadingDialog.findViewById(R.id.tv_loading_message);
        // A null or empty msg clears and hides the text line, so the dialog shows without a
        // message.
        tv.setText(TextUtils.isEmpty(msg) ? "" : msg);
        tv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // showLoading can be called again just to change the text; this keeps show from running
        // twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Observable<FragmentEvent> lifecycle() {
        // hide() gives callers a read-only view, so they cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end event follows the latest one: subscribing after RESUME ends at PAUSE, after
        // START at STOP, after CREATE_VIEW at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Dismissing here keeps the dialog from outliving the fragment's view.
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        EventBusRegistry.unregister(this);
        if (p instanceof IPresent) {
            ((IPresent) p).detachV();
        }
        // Cleared after detachV, so a later getP would build and attach a new presenter.
        p = null;
        // Unbinding and dropping rootView means the next onCreateView inflates and binds afresh.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
        context = null;
    }
}
