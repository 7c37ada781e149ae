/*
 * Wraps a list of department entries, each a departId and deptName pair, as the result value
 * beside BaseModel's fields.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class DepartMentModel extends BaseModel implements Serializable {
    /**
     * Null until set and stored as given. Null and an empty list are different states, so callers
     * should check both before iterating.
     */
    private List<ResultValueBean> resultValue;

    public List<ResultValueBean> getResultValue() {
        return resultValue;
    }

    public void setResultValue(List<ResultValueBean> resultValue) {
        this.resultValue = resultValue;
    }

    public static class ResultValueBean implements Serializable {
        /**
         * Both departId and deptName are strings, and each may be null in an entry that lacks it.
         */
        private String departId;
        private String deptName;

        public String getDepartId() {
            return departId;
        }

        public void setDepartId(String departId) {
            this.departId = departId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
