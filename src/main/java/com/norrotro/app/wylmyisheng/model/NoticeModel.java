/*
 * Holds one notice record as a mutable bean whose getters and setters store and return each value
 * unchanged, with no validation or copying. The class is Serializable and also a MultiItemEntity,
 * so a list adapter can ask each instance for its item type. getItemType derives that type from
 * faqState alone. Two nested Serializable beans describe the departments and professions attached
 * to the notice, and each carries its own noticeId string. The isNews flag is kept apart from the
 * item type.
 */
package com.norrotro.app.wylmyisheng.model;

import com.norrotro.app.wylmyisheng.common.adapter.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the four lists, so every element
 * held in chatRecords, noticeDepts, noticeProfessions and noticeImgDtls must itself be
 * serializable, or writeObject throws NotSerializableException.
 */
public class NoticeModel implements Serializable,MultiItemEntity {

    private String id;
    private String title;
    /**
     * Fields declared as Object, such as attachmentUrl, level, adept, department and several
     * below, accept any value. Code that reads them gets an Object back and must check or cast the
     * runtime type itself, including the null case.
     */
    private  Object attachmentUrl;
    private String role;
    private Object  level;
    private String area;
    private  Object adept;
    private  Object department;
    /**
     * This is a primitive double, so an instance whose reward was never set keeps 0.0 and cannot
     * tell a missing reward from a zero one.
     */
    private double reward;
    private String userId;
    /**
     * Flag-like fields such as isEnable, noticeState and hasEvaluation are plain strings that hold
     * whatever text was set, so any test on them has to compare string values rather than
     * booleans.
     */
    private String isEnable;
    /**
     * noticeTime is a String and publishNoticeTime an Object; neither is parsed here, so
     * formatting, comparison and ordering of these times are left to the caller.
     */
    private String noticeTime;
    private Object doctorId;
    private String noticeState;
    private Object publishNoticeTime;
    private String userName;
    private  Object doctorName;
    /**
     * getItemType reads this field. Only the exact string "1" changes the item type; null, empty
     * or any other value, including " 1" with a space, leaves it at 0.
     */
    private String faqState;
    private String hasEvaluation;
    private  Object evaluation;
    private String orderNo;
    private  Object orgId;
    private String countryCode;
    private  Object isHl;
    private  Object isRefund;
    private String content;
    private String userPhone;
    private  Object userImgUrl;
    private  Object docImgUrl;
    /**
     * illnessDescStr and contentStr are independent of content, and no method here derives one
     * from another, so each has to be set on its own.
     */
    private String illnessDescStr;
    private String contentStr;
    /**
     * The list fields keep the reference passed to their setter and hand that same reference back
     * from the getter, so a change made through either side is seen by the other. Lists that were
     * never set stay null rather than empty, and iterating them needs a null check.
     */
    private List<ChatRecord> chatRecords;
    private List<NoticeDeptsBean> noticeDepts;
    private List<NoticeProfessionsBean> noticeProfessions;
    private List<ImageModel> noticeImgDtls;

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    /**
     * Starts false and changes only through setNews. It plays no part in getItemType, so marking a
     * notice as news does not change its item type.
     */
    private boolean isNews = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(Object attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Object getLevel() {
        return level;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Object getAdept() {
        return adept;
    }

    public void setAdept(Object adept) {
        this.adept = adept;
    }

    public Object getDepartment() {
        return department;
    }

    public void setDepartment(Object department) {
        this.department = department;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public Object getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Object doctorId) {
        this.doctorId = doctorId;
    }

    public String getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }

    public Object getPublishNoticeTime() {
        return publishNoticeTime;
    }

    public void setPublishNoticeTime(Object publishNoticeTime) {
        this.publishNoticeTime = publishNoticeTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Object getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(Object doctorName) {
        this.doctorName = doctorName;
    }

    public String getFaqState() {
        return faqState;
    }

    public void setFaqState(String faqState) {
        this.faqState = faqState;
    }

    public String getHasEvaluation() {
        return hasEvaluation;
    }

    public void setHasEvaluation(String hasEvaluation) {
        this.hasEvaluation = hasEvaluation;
    }

    public Object getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(Object evaluation) {
        this.evaluation = evaluation;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getOrgId() {
        return orgId;
    }

    public void setOrgId(Object orgId) {
        this.orgId = orgId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Object getIsHl() {
        return isHl;
    }

    public void setIsHl(Object isHl) {
        this.isHl = isHl;
    }

    public Object getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(Object isRefund) {
        this.isRefund = isRefund;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public List<ChatRecord> getChatRecords() {
        return chatRecords;
    }

    public void setChatRecords(List<ChatRecord> chatRecords) {
        this.chatRecords = chatRecords;
    }

    public Object getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(Object userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public Object getDocImgUrl() {
        return docImgUrl;
    }

    public void setDocImgUrl(Object docImgUrl) {
        this.docImgUrl = docImgUrl;
    }

    public String getIllnessDescStr() {
        return illnessDescStr;
    }

    public void setIllnessDescStr(String illnessDescStr) {
        this.illnessDescStr = illnessDescStr;
    }

    public List<NoticeDeptsBean> getNoticeDepts() {
        return noticeDepts;
    }

    public void setNoticeDepts(List<NoticeDeptsBean> noticeDepts) {
        this.noticeDepts = noticeDepts;
    }

    public List<ImageModel> getNoticeImgDtls() {
        return noticeImgDtls;
    }

    public void setNoticeImgDtls(List<ImageModel> noticeImgDtls) {
        this.noticeImgDtls = noticeImgDtls;
    }

    public List<NoticeProfessionsBean> getNoticeProfessions() {
        return noticeProfessions;
    }

    public void setNoticeProfessions(List<NoticeProfessionsBean> noticeProfessions) {
        this.noticeProfessions = noticeProfessions;
    }

    /**
     * One department attached to a notice, with all five fields held as strings and returned
     * unchanged. Because it is Serializable, noticeDepts lists can be written along with a
     * serialized NoticeModel.
     */
    public static class NoticeDeptsBean implements Serializable {
        private String noticedeptid;
        private String noticeId;
        private String departId;
        private String departName;
        private String deptType;

        public String getNoticedeptid() {
            return noticedeptid;
        }

        public void setNoticedeptid(String noticedeptid) {
            this.noticedeptid = noticedeptid;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getDepartId() {
            return departId;
        }

        public void setDepartId(String departId) {
            this.departId = departId;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getDeptType() {
            return deptType;
        }

        public void setDeptType(String deptType) {
            this.deptType = deptType;
        }
    }

    /**
     * Has the same shape as NoticeDeptsBean, for professions, plus a createtime string that is
     * kept as text and never parsed into a date.
     */
    public static class NoticeProfessionsBean implements Serializable {

        private String noticeprofessionid;
        private String noticeId;
        private String professionId;
        private String professionName;
        private String professionType;
        private String createtime;

        public String getNoticeprofessionid() {
            return noticeprofessionid;
        }

        public void setNoticeprofessionid(String noticeprofessionid) {
            this.noticeprofessionid = noticeprofessionid;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getProfessionId() {
            return professionId;
        }

        public void setProfessionId(String professionId) {
            this.professionId = professionId;
        }

        public String getProfessionName() {
            return professionName;
        }

        public void setProfessionName(String professionName) {
            this.professionName = professionName;
        }

        public String getProfessionType() {
            return professionType;
        }

        public void setProfessionType(String professionType) {
            this.professionType = professionType;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }

    /**
     * The getter is isNews() and the setter is setNews(), so tools that derive bean property names
     * from accessors see this property as "news", not "isNews".
     */
    public boolean isNews() {
        return isNews;
    }

    public void setNews(boolean news) {
        isNews = news;
    }

    /**
     * Example: faqState "1" gives 1, while "0", "" or null gives 0. Putting the literal first
     * means equals is called on the constant, so a null faqState returns 0 instead of throwing.
     */
    @Override
    public int getItemType() {
        // faqState "1" selects the second item layout
        if ("1".equals(getFaqState())) {
            return 1;
        }
        return 0;
    }
}
