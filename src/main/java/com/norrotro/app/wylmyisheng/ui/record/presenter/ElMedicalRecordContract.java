/*
 * Pairs the view callbacks a record screen implements (lifecycle transformer, loading dialog,
 * refresh close, signature data delivery) with a presenter that loads a page from a parameter map.
 */
package com.norrotro.app.wylmyisheng.ui.record.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.norrotro.app.wylmyisheng.http.model.SignatureFragModel;
import com.norrotro.libbase.base.BaseView;

import java.util.Map;

public class ElMedicalRecordContract {
    public interface View extends BaseView {
        LifecycleTransformer getBindToLifecycle();
        void closeDialog();
        void showLoadingDialog();
        void closeRefresh();
        void getSignatureData(SignatureFragModel beans);
    }

    public interface Presenter {
        void loadHomePage(Map<String,String> map);
    }
}
