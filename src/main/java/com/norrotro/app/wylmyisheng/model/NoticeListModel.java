/*
 * Wraps a platform reply that lists notices. BaseModel supplies the status fields, and the list
 * sits one level down, read as getResultValue().getResult().
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * Platform response: resultCode and resultMsg from BaseModel, and its resultValue.
 */
public class NoticeListModel extends BaseModel implements Serializable {
    private ResultValueBean resultValue;

    public ResultValueBean getResultValue() {
        return resultValue;
    }

    public void setResultValue(ResultValueBean resultValue) {
        this.resultValue = resultValue;
    }

    /**
     * Both levels start null, so a caller must check resultValue and then result before walking
     * the NoticeModel items.
     */
    public static class ResultValueBean implements Serializable {
        private List<NoticeModel> result;

        public List<NoticeModel> getResult() {
            return result;
        }

        public void setResult(List<NoticeModel> result) {
            this.result = result;
        }
    }
}
