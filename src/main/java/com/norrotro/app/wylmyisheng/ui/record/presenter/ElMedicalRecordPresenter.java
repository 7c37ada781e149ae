/*
 * Presenter whose loadHomePage only shows the loading dialog, and skips even that when no view is
 * attached. getContentView casts the base view to the contract's view type.
 */
package com.norrotro.app.wylmyisheng.ui.record.presenter;

import com.norrotro.libbase.base.BasePresenter;

import java.util.Map;

public class ElMedicalRecordPresenter extends BasePresenter implements ElMedicalRecordContract.Presenter {


    @Override
    public void loadHomePage(Map<String, String> parmas) {
        if (getContentView()!=null)
            getContentView().showLoadingDialog();;

    }

    private ElMedicalRecordContract.View getContentView(){
        return (ElMedicalRecordContract.View)getView();
    }
}
