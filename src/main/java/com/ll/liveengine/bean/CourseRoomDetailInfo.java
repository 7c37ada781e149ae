/*
 * Serializable holder for a course room: its command, keys, IM token, room identity and type, push
 * tunnel, a file list and a user list, with nested beans for one user and one file. Unlike
 * CourseRoomDetailInfoNew it has no api or im entries, and FileInfo is a list rather than an
 * Object. FileInfo is typed List<?>, so FileInfoBean is not tied to it by type. Every field has a
 * plain getter and setter with no checks, and setTunnel is the only setter whose parameter is
 * named like the field.
 */
package com.ll.liveengine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */

public class CourseRoomDetailInfo implements Serializable {

    /**
     * Profile number for the video quality, stored as a plain int with no range check.
     */
    private int VideoProfileType;
    /**
     * Key for the live video channel, filled in separately from the other room fields.
     */
    private String LiveChannelKey;
    private String Command;//返回指令 1、Set 设置指令 2、Run 运行指令
    /**
     * Extra key whose meaning depends on Command.
     */
    private String ExtKey;
    /**
     * Token for the IM service user.
     */
    private String IMToken;
    /**
     * Numeric room ID, separate from the string RoomExID below.
     */
    private int RoomID;
    private long Timestamp;//时间戳
    /**
     * String ID of the room outside this system, kept beside the numeric RoomID.
     */
    private String RoomExID;
    private String RoomName;//房间名成
    /**
     * Room type kept as a raw int; no values are defined here.
     */
    private int RoomType;
    private String Tunnel;//推流方式

    /**
     * The wildcard type takes elements of any type, so callers must cast each element they read.
     */
    private List<?> FileInfo;//文件数组列表
    /**
     * One entry per user in the room; the entry with current set is the local user.
     */
    private List<UserInfoBean> UserInfo;//用户数组列表

    public String getTunnel() {
        return Tunnel;
    }

    public void setTunnel(String Tunnel) {
        this.Tunnel = Tunnel;
    }

    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    public int getVideoProfileType() {
        return VideoProfileType;
    }

    public void setVideoProfileType(int videoProfileType) {
        VideoProfileType = videoProfileType;
    }

    public String getLiveChannelKey() {
        return LiveChannelKey;
    }

    public void setLiveChannelKey(String liveChannelKey) {
        LiveChannelKey = liveChannelKey;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }


    public String getCommand() {
        return Command;
    }

    public void setCommand(String command) {
        Command = command;
    }

    public String getExtKey() {
        return ExtKey;
    }

    public void setExtKey(String extKey) {
        ExtKey = extKey;
    }


    public String getRoomExID() {
        return RoomExID;
    }

    public void setRoomExID(String roomExID) {
        RoomExID = roomExID;
    }

    public String getIMToken() {
        return IMToken;
    }

    public void setIMToken(String IMToken) {
        this.IMToken = IMToken;
    }

    public int getRoomID() {
        return RoomID;
    }

    public void setRoomID(int roomID) {
        RoomID = roomID;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public List<?> getFileInfo() {
        return FileInfo;
    }

    public void setFileInfo(List<?> fileInfo) {
        FileInfo = fileInfo;
    }

    public List<UserInfoBean> getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(List<UserInfoBean> userInfo) {
        UserInfo = userInfo;
    }

    /**
     * Static nested, so it can be created without a CourseRoomDetailInfo instance.
     */
    public static class UserInfoBean {
        /**
         * userID : 0
         * userExID : test0
         * userName : 默认位1
         * userType : 0
         * current : false
         */

        private int userID;//用户ID
        /**
         * String ID kept beside the numeric userID.
         */
        private String userExID;//用户名字ID
        private String userName;//用户名字
        /**
         * Only the numbers 0 to 5 listed here are defined; any other value is stored as it is.
         */
        private int userType;//用户类型 0：默认，1：主讲老师，2：普通学生，3：学生老师，4：课程助教，5：在线助教
        /**
         * Marks which entry in UserInfo describes the local user.
         */
        private boolean current;//判断是否为当前用户信息

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getUserExID() {
            return userExID;
        }

        public void setUserExID(String userExID) {
            this.userExID = userExID;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public boolean isCurrent() {
            return current;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }
    }

    /**
     * Describes one uploaded file and its teaching copy; the example above shows the JSON key
     * names.
     */
    public static class FileInfoBean {
        /**
         * ConvertType : Normal
         * FileDir : 20180208\
         * FileID : 669
         * FileName : 第1课 积的乘方.ppt
         * FileType : PSD
         * PageNums : 5
         * TeachingFileDir
         * TeachingFileID
         * TeachingPageNums
         */

        private String ConvertType;//转换类型
        /**
         * A relative folder; the example value ends with a backslash.
         */
        private String FileDir;//文件夹内容
        private int FileID;//文件ID
        private String FileName;//文件名字
        private String FileType;//文件类型
        /**
         * Has no entry in the example above and is null when the source has no such key.
         */
        private String FileUrl;//文件地址
        private int PageNums;//文件页数
        /**
         * The three Teaching fields describe the teacher's copy of the file and have no values in
         * the example.
         */
        private String TeachingFileDir;//老师文件夹名称
        private int TeachingFileID;//老师文件ID
        private int TeachingPageNums;//老师文件页数

        public String getFileDir() {
            return FileDir;
        }

        public void setFileDir(String FileDir) {
            this.FileDir = FileDir;
        }

        public int getFileID() {
            return FileID;
        }

        public void setFileID(int FileID) {
            this.FileID = FileID;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        public int getPageNums() {
            return PageNums;
        }

        public void setPageNums(int PageNums) {
            this.PageNums = PageNums;
        }

        public String getTeachingFileDir() {
            return TeachingFileDir;
        }

        public void setTeachingFileDir(String TeachingFileDir) {
            this.TeachingFileDir = TeachingFileDir;
        }

        public int getTeachingFileID() {
            return TeachingFileID;
        }

        public void setTeachingFileID(int TeachingFileID) {
            this.TeachingFileID = TeachingFileID;
        }

        public int getTeachingPageNums() {
            return TeachingPageNums;
        }

        public void setTeachingPageNums(int TeachingPageNums) {
            this.TeachingPageNums = TeachingPageNums;
        }

        public String getConvertType() {
            return ConvertType;
        }

        public void setConvertType(String ConvertType) {
            this.ConvertType = ConvertType;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String FileType) {
            this.FileType = FileType;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }
    }
}
