package shipin.activity;

/**
 * A consultation member and what the host has set for them: -1 unknown, 0 normal, 1 muted
 * (limittalk), 2 shielded.
 */
public class UserStateBean {
    private int userId;
    private String userName;
    private int userType;
    private int state;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
