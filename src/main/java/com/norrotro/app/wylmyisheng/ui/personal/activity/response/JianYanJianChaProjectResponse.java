/*
 * Holds one page of check or test items as a list of ResultBean, each with an id, a code, a name
 * and a charge unit.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity.response;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * 检验/检查项目分页结果
 */
public class JianYanJianChaProjectResponse extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * 一个检验/检查项目
     */
    public static class ResultBean extends BaseResponse {
        private String id;
        private String code;
        private String name;
        /**
         * The charge unit is held as text, and no parsing or checking is done here.
         */
        private String chargeUnit;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getChargeUnit() {
            return chargeUnit;
        }
    }
}
