/*
 * Pairs the calendar screen's presenter, which sends the requests, with the view it reports back
 * to. WorkCalendarPresenter calls showLoadingDialog before each request. When the request answers,
 * it calls closeDialog and closeRefresh, then one of the data, update, toast or video callbacks.
 */
package com.norrotro.app.wylmyisheng.ui.work.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.norrotro.app.wylmyisheng.ui.work.code.AdvisoryResponse;
import com.norrotro.app.wylmyisheng.ui.work.code.DocShopCalendarResponse;
import com.norrotro.libbase.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 描述:专业问询的日历页面
 *
 */
public class WorkCalendarContract {

    public interface Presenter{

        void docShopCalendar(Map<String, String> map);

        void advisoryCalendar(Map<String, String> map);

        void updateDoctorTreatrecordStatus(Map<String, String> map);

        void updateDocTreatOrStatus(Map<String, String> map);

        void consultationRoom(Map<String, String> map,String mainid);
    }

    public interface View extends BaseView {

        void showLoadingDialog();

        void closeDialog();

        void closeRefresh();

        void showToast(String msg);

        /**
         * WorkCalendarPresenter always passes a non-null list here, empty when there is no data.
         */
        void docShopCalendarData(List<DocShopCalendarResponse> list);

        /**
         * May receive null.
         */
        void advisoryCalendarData(AdvisoryResponse advisoryResponse);

        void updateSuccess(String msg);

        void updateError(String msg);

        void startVideo(String roomInfo,String mainid);

        LifecycleTransformer getBindToLifecycle();

    }
}
