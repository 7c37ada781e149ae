/*
 * Holds a join-group reply: a result string plus the list of group members, each with a user id,
 * user name, numeric type and account. The list stays null until setList is called.
 */
package com.ll.liveengine.bean;

import java.util.List;

/**
 * Room IM group members, as built by DataParser from a join-group reply.
 */
public class MemberInfo {
    private String result;
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One group member; every field is a plain property with no checks.
     */
    public static class ListBean {
        private String userid;
        private String username;
        /**
         * An int that starts at 0 when no value is set.
         */
        private int type;
        private String account;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
