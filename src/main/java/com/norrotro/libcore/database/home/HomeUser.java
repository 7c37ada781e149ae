package com.norrotro.libcore.database.home;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "HOME")
public class HomeUser {

    /**
     * Leave this at 0 before inserting. The insert binds 0 as NULL, so SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "UID")
    private int uid;
    //信息
    @ColumnInfo(name = "HomeInfo")
    private String homeInfo;

    public HomeUser(String homeInfo) {
        this.homeInfo = homeInfo;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    public String getHomeInfo() {
        return homeInfo;
    }

    public void setHomeInfo(String homeInfo) {
        this.homeInfo = homeInfo;
    }
}
