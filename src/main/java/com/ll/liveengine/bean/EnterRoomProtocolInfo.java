/*
 * Reply of the room-protocol request made in init. Command holds another encoded protocol that is
 * decoded into the room details, and Result is not read there.
 */
package com.ll.liveengine.bean;

public class EnterRoomProtocolInfo {
    private String Command;
    private boolean Result;

    public String getCommand() {
        return Command;
    }

    public void setCommand(String Command) {
        this.Command = Command;
    }

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean Result) {
        this.Result = Result;
    }
}
