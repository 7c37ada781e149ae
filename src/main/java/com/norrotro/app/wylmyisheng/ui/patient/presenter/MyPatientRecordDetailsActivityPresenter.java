/*
 * Serves a single follow-up record screen. It fetches the record, the phone recording URL, the
 * doctor's handling record, and whether the follow-up belongs to this doctor, and it can delete
 * the record or register a follow-up with an uploaded image. Each action is one request through
 * XDroidMvp's transformer, scheduler and lifecycle binding, ending in an ApiSubscriber that clears
 * the loading and refresh indicators and then calls the matching result method on the activity.
 * Follow-up registration builds a multipart form from request fields and a local file instead of a
 * parameter map. The handling-record call reads a BaseResult envelope through getResultValue
 * rather than a BaseBean through getData.
 */
package com.norrotro.app.wylmyisheng.ui.patient.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.patient.MyPatientRecordDetailsActivity;
import com.norrotro.app.wylmyisheng.ui.patient.request.CheckIsHisFollowUpRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.DeleteFollowRecordRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.DengjiFollowUpRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.DocSuiFangChuZhiRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPhoneRecordUrlRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CheckIsHisFollowUpResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPhoneRecordUrlResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyPatientRecordDetailsActivityPresenter extends XPresent<MyPatientRecordDetailsActivity> {

    private String TAG = "MyPatientFragmentPresenterLog";

    /**
     * Shows no loading message of its own. A null envelope produces no callback, while a non-null
     * envelope passes its data, which may be null, to the activity.
     */
    public void getSingleFollowUpRecord(Map<String, String> params) {
       Api.getRxbService().getSingleFollowUpRecord(params)
               .compose(XApi.<BaseBean<GetSingleFollowUpRecordResponse>>getApiTransformer())
               .compose(XApi.<BaseBean<GetSingleFollowUpRecordResponse>>getScheduler())
               .compose(getV().<BaseBean<GetSingleFollowUpRecordResponse>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseBean<GetSingleFollowUpRecordResponse>>() {

                   @Override
                   protected void onFail(NetError error) {

                       getV().hideLoading();
                       getV().stopRefresh();
                   }

                   @Override
                   public void onNext(BaseBean<GetSingleFollowUpRecordResponse> getSingleFollowUpRecordResponseBaseBean) {

                       getV().hideLoading();
                       getV().stopRefresh();
                       if (getSingleFollowUpRecordResponseBaseBean != null){
                           getV().getSingleFollowUpRecordResult(getSingleFollowUpRecordResponseBaseBean.getData());
                       }
                   }
               });
    }

    /**
     * Every outcome reaches getPhoneRecordUrlResult. A failure and a null envelope both send null
     * with an empty method string. Success sends the data together with the method taken from the
     * request, so the activity can tell the cases apart by whether the first argument is null.
     */
    public void getPhoneRecordUrl(GetPhoneRecordUrlRequest request) {
       Api.getRxbService().getPhoneRecordUrl(request.getParams())
               .compose(XApi.<BaseBean<GetPhoneRecordUrlResponse>>getApiTransformer())
               .compose(XApi.<BaseBean<GetPhoneRecordUrlResponse>>getScheduler())
               .compose(getV().<BaseBean<GetPhoneRecordUrlResponse>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseBean<GetPhoneRecordUrlResponse>>() {

                   @Override
                   protected void onFail(NetError error) {

                       getV().hideLoading();
                       getV().stopRefresh();
                       getV().getPhoneRecordUrlResult(null,"");
                   }

                   @Override
                   public void onNext(BaseBean<GetPhoneRecordUrlResponse> response) {
                       getV().hideLoading();
                       getV().stopRefresh();
                       if (response != null){
                           getV().getPhoneRecordUrlResult(response.getData(),request.getMethod());
                       }else {
                           getV().getPhoneRecordUrlResult(null,"");
                       }
                   }
               });
    }

    /**
     * Registers a follow-up by uploading one image plus text fields as multipart form data. A File
     * is built from request.getFilePath() unconditionally, so the request must carry a path. The
     * activity is told true only when the server call succeeds.
     */
    public void dengjiFollowUp(DengjiFollowUpRequest request) {

        getV().showLoading("正在上传图片...");
        //创建RequestBody，用于封装构建RequestBody  把其文本数据和文件，图片之类的区分开来

        MediaType mediaType = MediaType.parse("text/plain");
        RequestBody idPart = RequestBody.create(
                mediaType, request.getId());
        RequestBody userIdPart = RequestBody.create(
                mediaType, request.getDocUserId());

        File file = new File(request.getFilePath());


        /*下面是图片*/
        String name = file.getName();
        // Takes the text after the last dot. For "scan.jpg" lastIndexOf returns 4, so the suffix
        // is "jpg". With no dot lastIndexOf returns -1, substring(0) returns the whole name, and
        // "scan" itself becomes the suffix.
        String suffix = name.substring(name.lastIndexOf(".") + 1);
        LogUtils.i(TAG,"suffix = "+suffix);
        // The file goes up as raw octet-stream bytes, and OkHttp reads its contents when the body
        // is written, not here. The part is named "file" and given the upload name
        // current-milliseconds, a dot, then the suffix, e.g. "<millis>.jpg", so the device's
        // original name is not sent.
        RequestBody filePart = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        //为图片命名：当前时间戳 + 原文件后缀
        MultipartBody.Part fileUP = MultipartBody.Part.createFormData("file", System.currentTimeMillis() + "." + suffix, filePart);


        // 添加描述，描述的参数是后台需要的参数
        Map<String, RequestBody> partMap = new HashMap<>();

        // id and docUserId are always included, and these map keys become the form field names the
        // server receives.
        partMap.put("id",idPart);
        partMap.put("docUserId",userIdPart);
        // content is added only when StringUtils.isNoEmpty accepts it, so a blank note leaves the
        // field out of the form rather than sending an empty part.
        if (StringUtils.isNoEmpty(request.getContent())){
            RequestBody contentPart = RequestBody.create(
                    mediaType, request.getContent());
            partMap.put("content",contentPart);
        }

        Api.getRxbService().dengjiFollowUp(partMap,fileUP)
                .compose(XApi.<BaseBean<String>>getApiTransformer())
                .compose(XApi.<BaseBean<String>>getScheduler())
                .compose(getV().<BaseBean<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseBean<String>>() {

                    @Override
                    protected void onFail(NetError error) {

                        getV().hideLoading();
                        getV().stopRefresh();
                        // Failure reports false and success reports true. The reply body is
                        // ignored, so the activity learns only whether the upload went through.
                        getV().dengjiFollowUpResult(false);
                    }

                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        getV().hideLoading();
                        getV().stopRefresh();
                        getV().dengjiFollowUpResult(true);
                    }
                });
    }

    /**
     * Deletes the follow-up record behind a deleting message. Only success calls
     * deleteFollowRecordResult, and it passes no data.
     */
    public void deleteFollowRecord(DeleteFollowRecordRequest request) {
        getV().showLoading("正在删除...");
       Api.getRxbService().deleteFollowRecord(request.getParams())
               .compose(XApi.<BaseBean<String>>getApiTransformer())
               .compose(XApi.<BaseBean<String>>getScheduler())
               .compose(getV().<BaseBean<String>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseBean<String>>() {

                   @Override
                   protected void onFail(NetError error) {

                       getV().hideLoading();
                       getV().stopRefresh();
                   }

                   @Override
                   public void onNext(BaseBean<String> resultValueBaseBean) {
                       getV().hideLoading();
                       getV().stopRefresh();
                       getV().deleteFollowRecordResult();
                   }
               });
    }

    /**
     * Loads the doctor's handling record for this follow-up. The reply uses the BaseResult
     * envelope, so the payload comes from getResultValue, and a null envelope produces no
     * callback.
     */
    public void docSuiFangChuZhi(DocSuiFangChuZhiRequest request) {
        getV().showLoading("正在加载...");
       Api.getRxbService().docSuiFangChuZhi(request.getParams())
               .compose(XApi.<BaseResult<FindDoctorTreatRecordModelResponse>>getApiTransformer())
               .compose(XApi.<BaseResult<FindDoctorTreatRecordModelResponse>>getScheduler())
               .compose(getV().<BaseResult<FindDoctorTreatRecordModelResponse>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseResult<FindDoctorTreatRecordModelResponse>>() {

                   @Override
                   protected void onFail(NetError error) {

                       getV().hideLoading();
                       getV().stopRefresh();
                   }

                   @Override
                   public void onNext(BaseResult<FindDoctorTreatRecordModelResponse> getSingleFollowUpRecordResponseBaseBean) {
                       getV().hideLoading();
                       getV().stopRefresh();
                       if (getSingleFollowUpRecordResponseBaseBean != null) {
                           getV().docSuiFangChuZhiResult(getSingleFollowUpRecordResponseBaseBean.getResultValue());
                       }
                   }
               });
    }

    /**
     * Asks whether this follow-up belongs to the doctor. As with the recording URL, every outcome
     * reaches the activity, and null stands for both a failed request and a missing envelope.
     */
    public void checkIsHisFollowUp(CheckIsHisFollowUpRequest request) {
        getV().showLoading("正在加载...");
       Api.getRxbService().checkIsHisFollowUp(request.getParams())
               .compose(XApi.<BaseBean<CheckIsHisFollowUpResponse>>getApiTransformer())
               .compose(XApi.<BaseBean<CheckIsHisFollowUpResponse>>getScheduler())
               .compose(getV().<BaseBean<CheckIsHisFollowUpResponse>>bindToLifecycle())
               .subscribe(new ApiSubscriber<BaseBean<CheckIsHisFollowUpResponse>>() {

                   @Override
                   protected void onFail(NetError error) {

                       getV().hideLoading();
                       getV().stopRefresh();
                       getV().checkIsHisFollowUpResult(null);
                   }

                   @Override
                   public void onNext(BaseBean<CheckIsHisFollowUpResponse> resultValueBaseBean) {
                       getV().hideLoading();
                       getV().stopRefresh();
                       if (resultValueBaseBean != null) {
                           getV().checkIsHisFollowUpResult(resultValueBaseBean.getData());
                       }else {
                           getV().checkIsHisFollowUpResult(null);
                       }
                   }
               });
    }
}
