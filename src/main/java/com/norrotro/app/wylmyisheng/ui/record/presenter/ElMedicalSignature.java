/*
 * Presenter for the electronic medical record screen that loads a signature summary from the
 * server and turns one section of it into rows for the screen's list. getData starts the request,
 * and its success callback dispatches by a type code to one of the section builders. Every builder
 * appends to the view's shared list and adapter, which getData clears first and refreshes last. A
 * builder adds one header item holding the section's name and count, then one row item per record
 * in that section.
 */
package com.norrotro.app.wylmyisheng.ui.record.presenter;

import android.content.Context;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.SignatureFragModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.home.signature.adapter.MultipleItem;
import com.norrotro.app.wylmyisheng.ui.record.ElMedicalRecordActivity;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.Map;

public class ElMedicalSignature extends XPresent<ElMedicalRecordActivity> {

    /**
     * Fetches the summary with the given query parameters and rebuilds the view's list from the
     * section chosen by parm_type. isFilterInit is unboxed, so it must not be null; when it is
     * true the loading indicator is not shown, yet both callbacks still hide it and end the
     * refresh.
     */
    public void getData(final Map<String, String> params,Boolean isFilterInit,final int parm_type) {
        if (!isFilterInit) {
            getV().showLoading();
        }
        // The response passes through the API transformer, then the scheduler transformer, then
        // the activity lifecycle binding, in that order, before the anonymous subscriber receives
        // the result or the error.
        Api.getRxbService().loadHomePage(params).compose(XApi.<SignatureFragModel>getApiTransformer()).compose(XApi.<SignatureFragModel>getScheduler()).compose(getV().<SignatureFragModel>bindToLifecycle()).subscribe(new ApiSubscriber<SignatureFragModel>() {
            @Override
            protected void onFail(NetError error) {
                // On failure the list is left as it was; only the loading state and the
                // pull-to-refresh are ended, so the screen stops waiting.
                getV().hideLoading();
                getV().finishRefresh();
            }

            @Override
            public void onNext(SignatureFragModel signatureFragModel) {
                // The list is cleared before anything is added, so each response replaces the
                // previous rows instead of appending to them.
                getV().list.clear();
                // Reads the stored flag under "key_ispharmacist", falling back to "doctorId" when
                // nothing is stored. Only the value "0" leads to a builder; with any other value
                // the cleared list stays empty and the screen shows no rows.
                String version = (String) SPUtils.get((Context) getV(), "key_ispharmacist", "doctorId");
                if("0".equals(version)){
                    // parm_type picks exactly one section: record type uses section 1,
                    // prescription type uses section 2, and consultation type uses section 3. An
                    // unmatched code adds nothing.
                    if(parm_type==ElMedicalRecordActivity.elMedicalRecord_TYPE){
                        getSignatureVO1(signatureFragModel);
                    }else if(parm_type==ElMedicalRecordActivity.elPrescription_TYPE){
                        getSignatureVO2(signatureFragModel);
                    }else if(parm_type==ElMedicalRecordActivity.Consultation_TYPE){
                        getSignatureVO3(signatureFragModel);
                    }
                }else if("1".equals(version)){
                }
                // The adapter is notified once, after the list is fully rebuilt, and then the
                // loading and refresh states are ended as on failure.
                getV().quickAdapter.notifyDataSetChanged();
                getV().hideLoading();
                getV().finishRefresh();
            }



        });

    }

    //病历
    private  void getSignatureVO1(SignatureFragModel signatureFragModel){
        // getResultValue() must not return null here, or reading section 1 throws before any item
        // is added.
        SignatureFragModel.ResultValueBean.SignaTureVO1Bean signaTureVO1Bean = signatureFragModel.getResultValue().getSignaTureVO1();
        // The header is added only when the section exists. Its count is the number of records as
        // a string, for example "3" for three records, or "0" for an empty list. getObjectVOs()
        // must not be null, since size() is called on it.
        if (signaTureVO1Bean != null) {
            MultipleItem multipleItem0 = new MultipleItem();
            multipleItem0.setTitle(signaTureVO1Bean.getObjName());
            multipleItem0.setNum(signaTureVO1Bean.getObjectVOs().size() + "");
            multipleItem0.setItemType(1);
            getV().list.add(multipleItem0);
        }

        // With three records this adds the header plus three rows, four list entries in all. An
        // empty record list leaves just the header.
        if (signaTureVO1Bean != null && signaTureVO1Bean.getObjectVOs().size() > 0) {

            for (int j = 0; j < signaTureVO1Bean.getObjectVOs().size(); j++) {

                MultipleItem multipleItem = new MultipleItem();
                // Item type 2 marks a record row, against type 1 for the header. Business type "1"
                // tags the row as coming from section 1.
                multipleItem.setItemType(2);
                multipleItem.setBusinessType("1");
                multipleItem.setName(signaTureVO1Bean.getObjectVOs().get(j).getPatiName());
                // The raw sex value is converted to a display form by StringUtils.getGender before
                // it is stored.
                multipleItem.setSex(StringUtils.getGender(signaTureVO1Bean.getObjectVOs().get(j).getObjSex()));
                multipleItem.setContent(signaTureVO1Bean.getObjectVOs().get(j).getObjOther());
                multipleItem.setId(signaTureVO1Bean.getObjectVOs().get(j).getObjId());
                // The stored path is the signature server address from Api joined directly to the
                // record's relative path, with no separator added here.
                multipleItem.setPath(Api.Wylm_SingaTrueServer+signaTureVO1Bean.getObjectVOs().get(j).getObjPath());
                multipleItem.setTrcode(signaTureVO1Bean.getObjectVOs().get(j).getObjCode());
                getV().list.add(multipleItem);
            }

        }

    }

    //处方
    private  void getSignatureVO2(SignatureFragModel signatureFragModel){
        // Same steps as section 1 applied to section 2. Rows are tagged with business type "2".
        SignatureFragModel.ResultValueBean.SignaTureVO2Bean signaTureVO2Bean = signatureFragModel.getResultValue().getSignaTureVO2();
        if (signaTureVO2Bean != null) {
            MultipleItem multipleItem0 = new MultipleItem();
            multipleItem0.setTitle(signaTureVO2Bean.getObjName());
            multipleItem0.setNum(signaTureVO2Bean.getObjectVOs().size() + "");
            multipleItem0.setItemType(1);
            getV().list.add(multipleItem0);
        }

        // One header plus one row per record, added in server order after anything already in the
        // list.
        if (signaTureVO2Bean != null && signaTureVO2Bean.getObjectVOs().size() > 0) {

            for (int j = 0; j < signaTureVO2Bean.getObjectVOs().size(); j++) {

                MultipleItem multipleItem = new MultipleItem();
                multipleItem.setItemType(2);
                multipleItem.setBusinessType("2");
                multipleItem.setName(signaTureVO2Bean.getObjectVOs().get(j).getPatiName());
                multipleItem.setSex(StringUtils.getGender(signaTureVO2Bean.getObjectVOs().get(j).getObjSex()));
                multipleItem.setContent(signaTureVO2Bean.getObjectVOs().get(j).getObjOther());
                multipleItem.setId(signaTureVO2Bean.getObjectVOs().get(j).getObjId());
                multipleItem.setPath(Api.Wylm_SingaTrueServer+signaTureVO2Bean.getObjectVOs().get(j).getObjPath());
                multipleItem.setTrcode(signaTureVO2Bean.getObjectVOs().get(j).getObjCode());
                getV().list.add(multipleItem);
            }

        }
    }

    //会诊
    private  void getSignatureVO3(SignatureFragModel signatureFragModel){
        // Same steps as section 1 applied to section 3. Rows are tagged with business type "3".
        SignatureFragModel.ResultValueBean.SignaTureVO3Bean signaTureVO3Bean = signatureFragModel.getResultValue().getSignaTureVO3();
        if (signaTureVO3Bean != null) {
            MultipleItem multipleItem0 = new MultipleItem();
            multipleItem0.setTitle(signaTureVO3Bean.getObjName());
            multipleItem0.setNum(signaTureVO3Bean.getObjectVOs().size() + "");
            multipleItem0.setItemType(1);
            getV().list.add(multipleItem0);
        }

        // One row per consultation record follows the header. No row is built when the record list
        // is empty.
        if (signaTureVO3Bean != null && signaTureVO3Bean.getObjectVOs().size() > 0) {

            for (int j = 0; j < signaTureVO3Bean.getObjectVOs().size(); j++) {

                MultipleItem multipleItem = new MultipleItem();
                multipleItem.setItemType(2);
                multipleItem.setBusinessType("3");
                multipleItem.setName(signaTureVO3Bean.getObjectVOs().get(j).getPatiName());
                multipleItem.setSex(StringUtils.getGender(signaTureVO3Bean.getObjectVOs().get(j).getObjSex()));
                multipleItem.setContent(signaTureVO3Bean.getObjectVOs().get(j).getObjOther());
                multipleItem.setId(signaTureVO3Bean.getObjectVOs().get(j).getObjId());
                multipleItem.setPath(Api.Wylm_SingaTrueServer+signaTureVO3Bean.getObjectVOs().get(j).getObjPath());
                multipleItem.setTrcode(signaTureVO3Bean.getObjectVOs().get(j).getObjCode());
                getV().list.add(multipleItem);
            }

        }
    }

    /**
     * Builds the header and rows for section 4 in the same way as the other sections. Rows are
     * tagged with business type "4".
     */
    private  void getSignatureVO4(SignatureFragModel signatureFragModel){
        SignatureFragModel.ResultValueBean.SignaTureVO4Bean signaTureVO4Bean = signatureFragModel.getResultValue().getSignaTureVO4();
        if (signaTureVO4Bean != null) {
            MultipleItem multipleItem0 = new MultipleItem();
            multipleItem0.setTitle(signaTureVO4Bean.getObjName());
            multipleItem0.setNum(signaTureVO4Bean.getObjectVOs().size() + "");
            multipleItem0.setItemType(1);
            getV().list.add(multipleItem0);
        }

        // Needs a non-null record list, as in the other builders. Each row's path is again
        // prefixed with the signature server address.
        if (signaTureVO4Bean != null && signaTureVO4Bean.getObjectVOs().size() > 0) {

            for (int j = 0; j < signaTureVO4Bean.getObjectVOs().size(); j++) {

                MultipleItem multipleItem = new MultipleItem();
                multipleItem.setItemType(2);
                multipleItem.setBusinessType("4");
                multipleItem.setName(signaTureVO4Bean.getObjectVOs().get(j).getPatiName());
                multipleItem.setSex(StringUtils.getGender(signaTureVO4Bean.getObjectVOs().get(j).getObjSex()));
                multipleItem.setContent(signaTureVO4Bean.getObjectVOs().get(j).getObjOther());
                multipleItem.setId(signaTureVO4Bean.getObjectVOs().get(j).getObjId());
                multipleItem.setPath(Api.Wylm_SingaTrueServer+signaTureVO4Bean.getObjectVOs().get(j).getObjPath());
                multipleItem.setTrcode(signaTureVO4Bean.getObjectVOs().get(j).getObjCode());
                getV().list.add(multipleItem);
            }

        }
    }

    /**
     * Builds the header and rows for section 5 in the same way as the other sections. Rows are
     * tagged with business type "5".
     */
    private  void getSignatureVO5(SignatureFragModel signatureFragModel){
        SignatureFragModel.ResultValueBean.SignaTureVO5Bean signaTureVO5Bean = signatureFragModel.getResultValue().getSignaTureVO5();
        if (signaTureVO5Bean != null) {
            MultipleItem multipleItem0 = new MultipleItem();
            multipleItem0.setTitle(signaTureVO5Bean.getObjName());
            multipleItem0.setNum(signaTureVO5Bean.getObjectVOs().size() + "");
            multipleItem0.setItemType(1);
            getV().list.add(multipleItem0);
        }

        // A header with count "0" and no rows results when section 5 has an empty record list.
        if (signaTureVO5Bean != null && signaTureVO5Bean.getObjectVOs().size() > 0) {

            for (int j = 0; j < signaTureVO5Bean.getObjectVOs().size(); j++) {

                MultipleItem multipleItem = new MultipleItem();
                multipleItem.setItemType(2);
                multipleItem.setBusinessType("5");
                multipleItem.setName(signaTureVO5Bean.getObjectVOs().get(j).getPatiName());
                multipleItem.setSex(StringUtils.getGender(signaTureVO5Bean.getObjectVOs().get(j).getObjSex()));
                multipleItem.setContent(signaTureVO5Bean.getObjectVOs().get(j).getObjOther());
                multipleItem.setId(signaTureVO5Bean.getObjectVOs().get(j).getObjId());
                multipleItem.setPath(Api.Wylm_SingaTrueServer+signaTureVO5Bean.getObjectVOs().get(j).getObjPath());
                multipleItem.setTrcode(signaTureVO5Bean.getObjectVOs().get(j).getObjCode());
                getV().list.add(multipleItem);
            }

        }
    }

    /**
     * Builds the header and rows for section 6 in the same way as the other sections. Rows are
     * tagged with business type "6".
     */
    private  void getSignatureVO6(SignatureFragModel signatureFragModel){
        SignatureFragModel.ResultValueBean.SignaTureVO6Bean signaTureVO6Bean = signatureFragModel.getResultValue().getSignaTureVO6();
        if (signaTureVO6Bean != null) {
            MultipleItem multipleItem0 = new MultipleItem();
            multipleItem0.setTitle(signaTureVO6Bean.getObjName());
            multipleItem0.setNum(signaTureVO6Bean.getObjectVOs().size() + "");
            multipleItem0.setItemType(1);
            getV().list.add(multipleItem0);
        }

        // Rows are appended after the header in the order the server listed the records.
        if (signaTureVO6Bean != null && signaTureVO6Bean.getObjectVOs().size() > 0) {

            for (int j = 0; j < signaTureVO6Bean.getObjectVOs().size(); j++) {

                MultipleItem multipleItem = new MultipleItem();
                multipleItem.setItemType(2);
                multipleItem.setBusinessType("6");
                multipleItem.setName(signaTureVO6Bean.getObjectVOs().get(j).getPatiName());
                multipleItem.setSex(StringUtils.getGender(signaTureVO6Bean.getObjectVOs().get(j).getObjSex()));
                multipleItem.setContent(signaTureVO6Bean.getObjectVOs().get(j).getObjOther());
                multipleItem.setId(signaTureVO6Bean.getObjectVOs().get(j).getObjId());
                multipleItem.setPath(Api.Wylm_SingaTrueServer+signaTureVO6Bean.getObjectVOs().get(j).getObjPath());
                multipleItem.setTrcode(signaTureVO6Bean.getObjectVOs().get(j).getObjCode());
                getV().list.add(multipleItem);
            }

        }
    }



}
