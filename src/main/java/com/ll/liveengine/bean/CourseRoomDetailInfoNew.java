/*
 * Room details that BaseEngineHelper.init builds from the decoded protocol and, for a "Run"
 * command, rebuilds from the server reply. Compared with CourseRoomDetailInfo it adds the API base
 * address and the IM host and port, and keeps FileInfo as an untyped Object. init reads api, im,
 * Command and ExtKey. initIM reads UserInfo, RoomID and IMToken, and getAgoraChannelKey overwrites
 * LiveChannelKey.
 */
package com.ll.liveengine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 */

public class CourseRoomDetailInfoNew implements Serializable{

    private int VideoProfileType;//画质
    /**
     * Replaced by the channel key request when its reply has Result true.
     */
    private String LiveChannelKey;//声网的channelkey
    /**
     * init compares this with "Run" exactly, and any other value goes straight to IM init. A null
     * here makes init fail.
     */
    private String Command;//返回指令 1、Set 设置指令 2、Run 运行指令
    /**
     * init passes this to Constants.setBASEURL.
     */
    private String api;//初始化服务地址
    /**
     * Its ip and port go to Constants. If im is null, init skips all three Constants updates, the
     * API address included.
     */
    private ImBean im;//IM地址
    /**
     * Sent as URLID in the room-protocol request.
     */
    private String ExtKey;//callinurl
    /**
     * Passed to IMHelper.init as the IM token.
     */
    private String IMToken;//IM服务的用户认证Token
    /**
     * Becomes the IM room and the ChannelID of the key request.
     */
    private int RoomID;//房间ID
    private long Timestamp;//时间戳
    private String RoomExID;//房间外部id
    private String RoomName;//房间名称
    private int RoomType;//房间类型
    private String Tunnel;//推流方式

    /**
     * Declared as Object, so any JSON shape for this entry is accepted.
     */
    private Object FileInfo;//文件数组列表
    /**
     * initIM loops over this list, so it must not be null when IM starts.
     */
    private List<UserInfoBean> UserInfo;//用户数组列表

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

    public String getExtKey() {
        return ExtKey;
    }

    public void setExtKey(String extKey) {
        ExtKey = extKey;
    }

    public String getTunnel() {
        return Tunnel;
    }

    public void setTunnel(String tunnel) {
        Tunnel = tunnel;
    }

    public int getRoomType() {
        return RoomType;
    }

    public void setRoomType(int roomType) {
        RoomType = roomType;
    }

    public Object getFileInfo() {
        return FileInfo;
    }

    public void setFileInfo(Object fileInfo) {
        FileInfo = fileInfo;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public ImBean getIm() {
        return im;
    }

    public void setIm(ImBean im) {
        this.im = im;
    }

    public String getCommand() {
        return Command;
    }

    public void setCommand(String command) {
        Command = command;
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

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public List<UserInfoBean> getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(List<UserInfoBean> userInfo) {
        UserInfo = userInfo;
    }

    /**
     * Host and port of the IM server.
     */
    public static class ImBean {

        private int port;
        private String ip;

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }

    public static class UserInfoBean {

        /**
         * Sent as UserID in the channel key request when this entry is current.
         */
        private int userID;
        private String userExID;
        private String userName;
        private int userType;
        /**
         * initIM takes name, ID and type from the entry with this true.
         */
        private boolean current;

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
}
