/*
 * Serializable data holder for a course room. It keeps IDs, a name, a type, a command, tokens and
 * keys, a timestamp, an ip and port pair, a list of user entries and an untyped file info value.
 * Every field is read and written only through plain getters and setters with no checks. Int
 * fields default to 0 and references stay null until set. Serializing an instance also walks the
 * nested ImBean and UserInfoBean objects, which is why both implement Serializable.
 */
package shipin.activity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping fields therefore breaks reading data serialized under the old shape.
 */
public class CourseRoomDetailInfoNew implements Serializable{
    private String Command;
    private String LiveChannelKey;
    private String RoomExID;
    private String IMToken;
    private int RoomID;
    private String RoomName;
    private int RoomType;
    private String api;
    private long Timestamp;
    private List<UserInfoBean> UserInfo;
    private String ExtKey;
    private String Tunnel;
    private ImBean im;
    /**
     * Declared as Object, so any value fits. Serializing this object throws
     * NotSerializableException if the value stored here does not implement Serializable.
     */
    private Object FileInfo;
    private int VideoProfileType;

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

    public void setRoomExID(String RoomExID) {
        this.RoomExID = RoomExID;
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

    public void setRoomID(int RoomID) {
        this.RoomID = RoomID;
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

    public void setTimestamp(long Timestamp) {
        this.Timestamp = Timestamp;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<UserInfoBean> getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(List<UserInfoBean> UserInfo) {
        this.UserInfo = UserInfo;
    }

    /**
     * Holds the ip string and int port kept in the im field; both stay unset until the setters
     * run.
     */
    public static class ImBean implements Serializable {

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
    /**
     * One entry of the UserInfo list. current defaults to false and the numeric fields default to
     * 0 until set.
     */
    public static class UserInfoBean implements Serializable {

        private int userID;
        private String userExID;
        private String userName;
        private int userType;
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
