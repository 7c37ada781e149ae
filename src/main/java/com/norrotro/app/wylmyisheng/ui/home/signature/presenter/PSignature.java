/*
 * Fetches the signature home page and turns the response into one flat list of header and entry
 * rows for SignatureFragment's adapter. getData sends the request map to loadHomePage through the
 * API transformer, the scheduler and the fragment's lifecycle binding. On success it clears and
 * rebuilds the fragment's shared list field in place, then notifies quickAdapter once. The role
 * flag read from SPUtils picks which groups go in: "0" reads groups 1 to 4, "1" reads groups 5 and
 * 6, and any other value leaves the list empty. The isRefresh argument decides whether the loading
 * dialog or the refresh indicator is ended, on both success and failure.
 */
package com.norrotro.app.wylmyisheng.ui.home.signature.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.http.model.SignatureFragModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.home.signature.adapter.MultipleItem;
import com.norrotro.app.wylmyisheng.ui.home.signature.fragment.SignatureFragment;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.Map;

/**
 * Presenter attached to SignatureFragment through XPresent; it reaches into the fragment's public
 * list and quickAdapter fields directly, so the fragment must create both before getData is first
 * called.
 */
public class PSignature extends XPresent<SignatureFragment> {
    private boolean isUpdate = false;

    /**
     * Loads and displays the list; the map goes unchanged to loadHomePage, and isRefresh is a
     * boxed Boolean that is unboxed by the negations below, so passing null throws a
     * NullPointerException before any request is sent.
     */
    public void getData(Map<String, String> map, final Boolean isRefresh) {
        // Only a non-refresh load shows the dialog, so every completion path below repeats the
        // same isRefresh test to close exactly the indicator that was opened, never both.
        if (!isRefresh)
            getV().showLoading();
        // The API transformer runs before the scheduler, and bindToLifecycle ties the subscription
        // to the fragment, so a response that arrives after the fragment's lifecycle ends is not
        // delivered to these callbacks.
        Api.getRxbService().loadHomePage(map).compose(XApi.<SignatureFragModel>getApiTransformer())
                .compose(XApi.<SignatureFragModel>getScheduler())
                .compose(getV().<SignatureFragModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<SignatureFragModel>() {
                    // On failure the list and adapter are left untouched, so rows from the last
                    // successful load stay on screen and only the progress indicator is dismissed.
                    @Override
                    protected void onFail(NetError error) {
                        if (!isRefresh)
                            getV().hideLoading();
                        else
                            getV().finishRefresh();
                    }

                    @Override
                    public void onNext(SignatureFragModel model) {

                        // Clearing first makes each successful response replace the previous rows
                        // instead of appending to them; the adapter is told about the change only
                        // once the rebuild is finished.
                        getV().list.clear();
                        // The stored value is cast to String, so a non-String value under this key
                        // would throw ClassCastException here; the fallback "doctorId" matches
                        // neither branch, which would leave the list empty.
                        String ispharmacist = (String) SPUtils.get(getV().getContext(), "key_ispharmacist", "doctorId");
                        if ("0".equals(ispharmacist)) {//医生
                            // Each non-null group first adds a header row of item type 1, with its
                            // title and its entry count as text; the header is added even when the
                            // count is "0", and a null objectVOs list here would throw.
                            if (model.getResultValue().getSignaTureVO1() != null) {
                                MultipleItem multipleItem = new MultipleItem();
                                multipleItem.setTitle(model.getResultValue().getSignaTureVO1().getObjName());
                                multipleItem.setNum(model.getResultValue().getSignaTureVO1().getObjectVOs().size() + "");
                                multipleItem.setItemType(1);
                                getV().list.add(multipleItem);
                            }
                            // Entry rows, item type 2, follow their header only when the group has
                            // at least one entry. For example, a group with 2 entries gives a
                            // header with num "2" and then 2 entry rows.
                            if (model.getResultValue().getSignaTureVO1() != null && model.getResultValue().getSignaTureVO1().getObjectVOs().size() > 0) {
                                for (int i = 0; i < model.getResultValue().getSignaTureVO1().getObjectVOs().size(); i++) {
                                    MultipleItem multipleItem = new MultipleItem();
                                    multipleItem.setItemType(2);
                                    // businessType records which group a row came from, 1 to 6
                                    // matching the group number, so later handling of a tapped row
                                    // can tell the groups apart.
                                    multipleItem.setBusinessType("1");
                                    multipleItem.setName(model.getResultValue().getSignaTureVO1().getObjectVOs().get(i).getPatiName());
                                    // The raw sex value is mapped through StringUtils.getGender
                                    // before display, rather than being shown as received.
                                    multipleItem.setSex(StringUtils.getGender(model.getResultValue().getSignaTureVO1().getObjectVOs().get(i).getObjSex()));
                                    multipleItem.setContent(model.getResultValue().getSignaTureVO1().getObjectVOs().get(i).getObjOther());
                                    multipleItem.setId(model.getResultValue().getSignaTureVO1().getObjectVOs().get(i).getObjId());
                                    // The full path is the Wylm_SingaTrueServer prefix joined to
                                    // objPath by string concatenation, so a null objPath yields
                                    // the prefix followed by the literal text null.
                                    multipleItem.setPath(Api.Wylm_SingaTrueServer + model.getResultValue().getSignaTureVO1().getObjectVOs().get(i).getObjPath());
                                    multipleItem.setOrgName(model.getResultValue().getSignaTureVO1().getObjectVOs().get(i).getOrgName());
                                    multipleItem.setTrcode(model.getResultValue().getSignaTureVO1().getObjectVOs().get(i).getObjCode());
                                    getV().list.add(multipleItem);
                                }
                            }

                            // Group 2 follows the same pattern as group 1, so its header always
                            // sits right after group 1's last entry row.
                            if (model.getResultValue().getSignaTureVO2() != null) {
                                MultipleItem multipleItem = new MultipleItem();
                                multipleItem.setTitle(model.getResultValue().getSignaTureVO2().getObjName());
                                multipleItem.setNum(model.getResultValue().getSignaTureVO2().getObjectVOs().size() + "");
                                multipleItem.setItemType(1);
                                getV().list.add(multipleItem);
                            }
                            // Entries of group 2 are tagged businessType "2"; the setter order
                            // differs from group 1 but sets the same fields.
                            if (model.getResultValue().getSignaTureVO2() != null && model.getResultValue().getSignaTureVO2().getObjectVOs().size() > 0) {
                                for (int i = 0; i < model.getResultValue().getSignaTureVO2().getObjectVOs().size(); i++) {
                                    MultipleItem multipleItem = new MultipleItem();
                                    multipleItem.setItemType(2);
                                    multipleItem.setBusinessType("2");
                                    multipleItem.setName(model.getResultValue().getSignaTureVO2().getObjectVOs().get(i).getPatiName());
                                    multipleItem.setSex(StringUtils.getGender(model.getResultValue().getSignaTureVO2().getObjectVOs().get(i).getObjSex()));
                                    multipleItem.setContent(model.getResultValue().getSignaTureVO2().getObjectVOs().get(i).getObjOther());
                                    multipleItem.setId(model.getResultValue().getSignaTureVO2().getObjectVOs().get(i).getObjId());
                                    multipleItem.setPath(Api.Wylm_SingaTrueServer + model.getResultValue().getSignaTureVO2().getObjectVOs().get(i).getObjPath());
                                    multipleItem.setTrcode(model.getResultValue().getSignaTureVO2().getObjectVOs().get(i).getObjCode());
                                    multipleItem.setOrgName(model.getResultValue().getSignaTureVO2().getObjectVOs().get(i).getOrgName());
                                    getV().list.add(multipleItem);
                                }
                            }

                            // Group 3 header. As a trace, if group 1 has 2 entries, group 2 is
                            // null and group 3 has none, the list so far is header1, entry, entry,
                            // then header3 with num "0".
                            if (model.getResultValue().getSignaTureVO3() != null) {
                                MultipleItem multipleItem = new MultipleItem();
                                multipleItem.setTitle(model.getResultValue().getSignaTureVO3().getObjName());
                                multipleItem.setNum(model.getResultValue().getSignaTureVO3().getObjectVOs().size() + "");
                                multipleItem.setItemType(1);
                                getV().list.add(multipleItem);
                            }
                            // Entries of group 3 are tagged businessType "3" and are only added
                            // when the group is non-null and non-empty.
                            if (model.getResultValue().getSignaTureVO3() != null && model.getResultValue().getSignaTureVO3().getObjectVOs().size() > 0) {
                                for (int i = 0; i < model.getResultValue().getSignaTureVO3().getObjectVOs().size(); i++) {
                                    MultipleItem multipleItem = new MultipleItem();
                                    multipleItem.setItemType(2);
                                    multipleItem.setBusinessType("3");
                                    multipleItem.setName(model.getResultValue().getSignaTureVO3().getObjectVOs().get(i).getPatiName());
                                    multipleItem.setSex(StringUtils.getGender(model.getResultValue().getSignaTureVO3().getObjectVOs().get(i).getObjSex()));
                                    multipleItem.setContent(model.getResultValue().getSignaTureVO3().getObjectVOs().get(i).getObjOther());
                                    multipleItem.setId(model.getResultValue().getSignaTureVO3().getObjectVOs().get(i).getObjId());
                                    multipleItem.setPath(Api.Wylm_SingaTrueServer + model.getResultValue().getSignaTureVO3().getObjectVOs().get(i).getObjPath());
                                    multipleItem.setTrcode(model.getResultValue().getSignaTureVO3().getObjectVOs().get(i).getObjCode());
                                    multipleItem.setOrgName(model.getResultValue().getSignaTureVO3().getObjectVOs().get(i).getOrgName());
                                    getV().list.add(multipleItem);
                                }
                            }
                            // Group 4 is the last doctor group; continuing the trace, a group 4
                            // with 1 entry adds header4 with num "1" and then one entry, giving 6
                            // rows in total.
                            if (model.getResultValue().getSignaTureVO4() != null) {
                                MultipleItem multipleItem = new MultipleItem();
                                multipleItem.setTitle(model.getResultValue().getSignaTureVO4().getObjName());
                                multipleItem.setNum(model.getResultValue().getSignaTureVO4().getObjectVOs().size() + "");
                                multipleItem.setItemType(1);
                                getV().list.add(multipleItem);
                            }
                            // Entries of group 4 are tagged businessType "4".
                            if (model.getResultValue().getSignaTureVO4() != null && model.getResultValue().getSignaTureVO4().getObjectVOs().size() > 0) {
                                for (int i = 0; i < model.getResultValue().getSignaTureVO4().getObjectVOs().size(); i++) {
                                    MultipleItem multipleItem = new MultipleItem();
                                    multipleItem.setItemType(2);
                                    multipleItem.setBusinessType("4");
                                    multipleItem.setName(model.getResultValue().getSignaTureVO4().getObjectVOs().get(i).getPatiName());
                                    multipleItem.setSex(StringUtils.getGender(model.getResultValue().getSignaTureVO4().getObjectVOs().get(i).getObjSex()));
                                    multipleItem.setContent(model.getResultValue().getSignaTureVO4().getObjectVOs().get(i).getObjOther());
                                    multipleItem.setId(model.getResultValue().getSignaTureVO4().getObjectVOs().get(i).getObjId());
                                    multipleItem.setPath(Api.Wylm_SingaTrueServer + model.getResultValue().getSignaTureVO4().getObjectVOs().get(i).getObjPath());
                                    multipleItem.setTrcode(model.getResultValue().getSignaTureVO4().getObjectVOs().get(i).getObjCode());
                                    multipleItem.setOrgName(model.getResultValue().getSignaTureVO4().getObjectVOs().get(i).getOrgName());
                                    getV().list.add(multipleItem);
                                }
                            }
                        } else if ("1".equals(ispharmacist)) {//药师

                            // The pharmacist branch reads only groups 5 and 6; groups 1 to 4 in
                            // the same response are ignored here, just as the doctor branch
                            // ignores groups 5 and 6.
                            if (model.getResultValue().getSignaTureVO5() != null) {
                                MultipleItem multipleItem = new MultipleItem();
                                multipleItem.setTitle(model.getResultValue().getSignaTureVO5().getObjName());
                                multipleItem.setNum(model.getResultValue().getSignaTureVO5().getObjectVOs().size() + "");
                                multipleItem.setItemType(1);
                                getV().list.add(multipleItem);
                            }
                            // Entries of group 5 are tagged businessType "5" and built with the
                            // same fields as the doctor groups.
                            if (model.getResultValue().getSignaTureVO5() != null && model.getResultValue().getSignaTureVO5().getObjectVOs().size() > 0) {
                                for (int i = 0; i < model.getResultValue().getSignaTureVO5().getObjectVOs().size(); i++) {
                                    MultipleItem multipleItem = new MultipleItem();
                                    multipleItem.setItemType(2);
                                    multipleItem.setBusinessType("5");
                                    multipleItem.setName(model.getResultValue().getSignaTureVO5().getObjectVOs().get(i).getPatiName());
                                    multipleItem.setSex(StringUtils.getGender(model.getResultValue().getSignaTureVO5().getObjectVOs().get(i).getObjSex()));
                                    multipleItem.setContent(model.getResultValue().getSignaTureVO5().getObjectVOs().get(i).getObjOther());
                                    multipleItem.setId(model.getResultValue().getSignaTureVO5().getObjectVOs().get(i).getObjId());
                                    multipleItem.setPath(Api.Wylm_SingaTrueServer + model.getResultValue().getSignaTureVO5().getObjectVOs().get(i).getObjPath());
                                    multipleItem.setTrcode(model.getResultValue().getSignaTureVO5().getObjectVOs().get(i).getObjCode());
                                    multipleItem.setOrgName(model.getResultValue().getSignaTureVO5().getObjectVOs().get(i).getOrgName());
                                    getV().list.add(multipleItem);
                                }
                            }

                            // Group 6 header, added after all of group 5's rows, with the same
                            // null and empty rules as the other groups.
                            if (model.getResultValue().getSignaTureVO6() != null) {
                                MultipleItem multipleItem = new MultipleItem();
                                multipleItem.setTitle(model.getResultValue().getSignaTureVO6().getObjName());
                                multipleItem.setNum(model.getResultValue().getSignaTureVO6().getObjectVOs().size() + "");
                                multipleItem.setItemType(1);
                                getV().list.add(multipleItem);
                            }
                            // Entries of group 6 are tagged businessType "6", the last tag the
                            // list can hold.
                            if (model.getResultValue().getSignaTureVO6() != null && model.getResultValue().getSignaTureVO6().getObjectVOs().size() > 0) {
                                for (int i = 0; i < model.getResultValue().getSignaTureVO6().getObjectVOs().size(); i++) {
                                    MultipleItem multipleItem = new MultipleItem();
                                    multipleItem.setItemType(2);
                                    multipleItem.setBusinessType("6");
                                    multipleItem.setName(model.getResultValue().getSignaTureVO6().getObjectVOs().get(i).getPatiName());
                                    multipleItem.setSex(StringUtils.getGender(model.getResultValue().getSignaTureVO6().getObjectVOs().get(i).getObjSex()));
                                    multipleItem.setContent(model.getResultValue().getSignaTureVO6().getObjectVOs().get(i).getObjOther());
                                    multipleItem.setId(model.getResultValue().getSignaTureVO6().getObjectVOs().get(i).getObjId());
                                    multipleItem.setPath(Api.Wylm_SingaTrueServer + model.getResultValue().getSignaTureVO6().getObjectVOs().get(i).getObjPath());
                                    multipleItem.setTrcode(model.getResultValue().getSignaTureVO6().getObjectVOs().get(i).getObjCode());
                                    multipleItem.setOrgName(model.getResultValue().getSignaTureVO6().getObjectVOs().get(i).getOrgName());
                                    getV().list.add(multipleItem);
                                }
                            }
                        }

                        // A single full notify after the rebuild redraws every row at once; it
                        // also runs when no branch matched, so the view then shows an empty list.
                        getV().quickAdapter.notifyDataSetChanged();
                        isUpdate = false;
                        // Mirrors the opening check: a first load closes the dialog it opened, and
                        // a refresh only ends the refresh indicator.
                        if (!isRefresh)
                            getV().hideLoading();
                        else
                            getV().finishRefresh();
                    }
                });
    }
}
