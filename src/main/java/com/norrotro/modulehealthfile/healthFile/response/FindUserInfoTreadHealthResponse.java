/*
 * Wraps a list of ResultBean entries, each pairing a tread id with a tread type, both as strings.
 * The list reference is stored as given and stays null until setResult runs.
 */
package com.norrotro.modulehealthfile.healthFile.response;

import com.norrotro.libbase.base.BaseResponse;
import java.util.List;

/**
 * Data the platform returns for one call (the value inside the response envelope).
 */
public class FindUserInfoTreadHealthResponse extends BaseResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * ResultBean implements Serializable itself, so a single entry can be serialized apart from
     * the outer response.
     */
    public static class ResultBean implements java.io.Serializable {
        private String treadId;
        private String treadType;

        public String getTreadId() {
            return treadId;
        }

        public void setTreadId(String treadId) {
            this.treadId = treadId;
        }

        public String getTreadType() {
            return treadType;
        }

        public void setTreadType(String treadType) {
            this.treadType = treadType;
        }
    }
}
