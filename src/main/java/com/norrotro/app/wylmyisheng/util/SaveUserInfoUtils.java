/*
 * Keeps the logged-in doctor's session data in one process-wide object. This includes user info,
 * the chosen organisation and the organisation list, keywords, chat info, a few flags and a
 * certification status. setUserInfo also rebuilds a permission map from the user's permission
 * list, and clearAllData resets the user-related fields. The group id is not held here; it is read
 * from and written to ComUsedIdentificationInformation.
 */
package com.norrotro.app.wylmyisheng.util;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.libbase.info.ComUsedIdentificationInformation;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveUserInfoUtils {
    private static SaveUserInfoUtils instance;
    private boolean isNews = false;
    private boolean isPause = false;
    private boolean isNewVersion = false;


    private UserInfo userInfo;
    private MulitOrgIdModel.DoctorOrgListBean doctorOrg;
    private List<MulitOrgIdModel.DocKeyWordListBean> docKeyWordList;
    private List<MulitOrgIdModel.DoctorOrgListBean> doctorOrgList;
    /**
     * Keys and values are both the permission string, so the map works as a set; only setUserInfo
     * fills it.
     */
    private Map<String, String> permMap = new HashMap<>();
    private ChatInfo mChatInfo;

    /**
     * Possible values of certificationStatus; setCertificationStatus accepts any int without
     * checking it against these.
     */
    public static final int NOT_CERTIFIED = 0;      //未认证
    public static final int UNDER_REVIEW = 1;       //审核中
    public static final int CERTIFICATION_FAILED = 2;  //认证失败
    public static final int CERTIFICATION_SUCCESSFUL = 3; //认证成功
    private int certificationStatus = NOT_CERTIFIED;  //认证状态


    private SaveUserInfoUtils() {
    }


    public static SaveUserInfoUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SaveUserInfoUtils.class) {//保证异步处理安全操作
                if (instance == null) {
                    instance = new SaveUserInfoUtils();
                }
            }
        }
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // The map is cleared first, so passing null, or a user with an empty permission list,
        // leaves no permissions from the previous user. Empty strings are skipped and repeats
        // collapse: a list of "a", "", "a" gives a map with the single key "a".
        permMap.clear();
        if (userInfo != null && ListUtils.isNoEmpty(userInfo.getPermList())) {
            for (String s : userInfo.getPermList()) {
                if (StringUtils.isNoEmpty(s)) {
                    permMap.put(s, s);
                }
            }
        }
    }

    public MulitOrgIdModel.DoctorOrgListBean getDoctorOrg() {
        return doctorOrg;
    }

    public void setDoctorOrg(MulitOrgIdModel.DoctorOrgListBean doctorOrg) {
        this.doctorOrg = doctorOrg;
    }

    public List<MulitOrgIdModel.DoctorOrgListBean> getDoctorOrgList() {
        return doctorOrgList;
    }

    public void setDoctorOrgList(List<MulitOrgIdModel.DoctorOrgListBean> doctorOrgList) {
        this.doctorOrgList = doctorOrgList;
    }

    public List<MulitOrgIdModel.DocKeyWordListBean> getDocKeyWordList() {
        return docKeyWordList;
    }

    public void setDocKeyWordList(List<MulitOrgIdModel.DocKeyWordListBean> docKeyWordList) {
        this.docKeyWordList = docKeyWordList;
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    public void setChatInfo(ChatInfo mChatInfo) {
        this.mChatInfo = mChatInfo;
    }

    public boolean isNews() {
        return isNews;
    }

    public void setNews(boolean news) {
        isNews = news;
    }

    public String getGroupId() {
        // Delegates to ComUsedIdentificationInformation, so the value outlives clearAllData and is
        // shared with any code that uses that class directly.
        return ComUsedIdentificationInformation.getInstance().getGroupId();
    }

    public void setGroupId(String groupId) {
        ComUsedIdentificationInformation.getInstance().setGroupId(groupId);
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    /**
     * 清空信息
     */
    public void clearAllData() {
        // mChatInfo, the news, pause and new-version flags and the group id are left as they are.
        LogUtils.i("WelcomeActivityLog", "clearAllData()");
        userInfo = null;
        doctorOrg = null;
        docKeyWordList = null;
        doctorOrgList = null;
        permMap.clear();
        certificationStatus = NOT_CERTIFIED;
    }


    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }
    public boolean isNewVersion() {
        return isNewVersion;
    }

    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }

    public Map<String, String> getPermMap() {
        // Returns the live map, not a copy, so entries a caller adds are lost on the next
        // setUserInfo or clearAllData.
        return permMap;
    }
}
