/*
 * Pairs a node code with a display name, and its name getter turns a missing name into an empty
 * string.
 */
package com.norrotro.app.wylmyisheng.ui.binding.code;

//代缴费银行
public class PubPayNodeInfo {
    private String nodeNodecode;
    private String nodeNodename;

    public String getNodeNodecode() {
        return nodeNodecode;
    }

    public void setNodeNodecode(String nodeNodecode) {
        this.nodeNodecode = nodeNodecode;
    }

    public String getNodeNodename() {
        String name = "";
        if (this.nodeNodename != null){
            name = this.nodeNodename;
        }
        return name;
    }

    public void setNodeNodename(String nodeNodename) {
        this.nodeNodename = nodeNodename;
    }

    /**
     * Unlike getNodeNodename, returns the raw field, so an unset name gives null here.
     */
    @Override
    public String toString() {
        return nodeNodename;
    }
}
