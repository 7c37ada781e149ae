/*
 * Groups one HealthStateInfo and three lists of HealthStateInfo into a single BaseResponse
 * subtype, so every section is read through the same item class. All four fields start null, and
 * the getters return them unchanged, including the list objects themselves. Callers must therefore
 * null-check before iterating, and edits to a returned list change this object. It adds no
 * overrides of BaseResponse.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.libbase.base.BaseResponse;

import java.util.List;

/**
 * 患者健康档案数据
 */
public class HealthStateResultValue extends BaseResponse {

    private HealthStateInfo bingLiVo;//病例里面数据
    private List<HealthStateInfo> xiYaoChuFangVos;//西药处方
    private List<HealthStateInfo> zhongYaoChuFangVos;//中药处方
    private List<HealthStateInfo> jianYanJianChaVos;//检验检查

    public HealthStateInfo getBingLiVo() {
        return bingLiVo;
    }

    public void setBingLiVo(HealthStateInfo bingLiVo) {
        this.bingLiVo = bingLiVo;
    }

    public List<HealthStateInfo> getXiYaoChuFangVos() {
        return xiYaoChuFangVos;
    }

    public void setXiYaoChuFangVos(List<HealthStateInfo> xiYaoChuFangVos) {
        this.xiYaoChuFangVos = xiYaoChuFangVos;
    }

    public List<HealthStateInfo> getZhongYaoChuFangVos() {
        return zhongYaoChuFangVos;
    }

    public void setZhongYaoChuFangVos(List<HealthStateInfo> zhongYaoChuFangVos) {
        this.zhongYaoChuFangVos = zhongYaoChuFangVos;
    }

    public List<HealthStateInfo> getJianYanJianChaVos() {
        return jianYanJianChaVos;
    }

    public void setJianYanJianChaVos(List<HealthStateInfo> jianYanJianChaVos) {
        this.jianYanJianChaVos = jianYanJianChaVos;
    }
}
