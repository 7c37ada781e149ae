/*
 * Holds the integer constants shared by the IM code: the success result, the payload encryption
 * types, negative error codes and packet command ids. DataParser.Deliver compares a packet head's
 * type against the command ids to pick a handler, and the parsers compare result fields against
 * RESULT_SUCCESS before changing engine state. Command ids not named in Deliver's switch, such as
 * IM_COMMAND_REGISTER or IM_COMMAND_LOG, take its default branch when they arrive.
 */
package com.ll.liveengine.model.im;

public class ConstantDefination {
    /**
     * Parsers update the agency manager, group manager or login fields only when a reply's result
     * equals this value.
     */
    public final static int RESULT_SUCCESS = 0;

    /* payload encryption type */
    public final static int PL_ENCRYPT_NULL = 0; /* without encryption */
    public final static int PL_ENCRYPT_XOR = 1; /* payload encrytion using XOR */
    public final static int PL_ENCRYPT_PRIVATE = 2;

    /*
     * error code
     */
    public final static int ERR_INVALID = -400;
    /**
     * Error codes run one apart from -400 down to -420, so each value maps to exactly one name.
     */
    public final static int ERR_SEND_FAIL = -401;
    public final static int ERR_UID_REGISTED = -402;
    public final static int ERR_UID_RENEW = -403;
    public final static int ERR_CONNECTION_LOST = -404;
    public final static int ERR_CONNECTION_CLOSE = -405;
    public final static int ERR_UID_UNFOUND = -406;
    public final static int ERR_GID_UNFOUND = -407;
    public final static int ERR_KEY = -408;
    public final static int ERR_MAXMEMBER = -409;
    public final static int ERR_ACK_TIMEOUT = -410;
    public final static int ERR_NET = -411;
    public final static int ERR_UNKOWN = -412;
    public final static int ERR_INVALID_COMMAND = -413;
    public final static int ERR_PACKET = -414;
    public final static int ERR_USER_GOOUTED = -415;
    public final static int ERR_NET_RW = -416;
    public final static int ERR_EXCEPTION = -417;
    // parameter eror
    public final static int ERR_PARAM = -418;
    // reconnection
    public final static int ERR_RECONNECTION = -419;
    // create log file error
    public final static int ERR_CREATE_LOG_FILE = -420;

    /*
     * IM Command id
     */

    public final static int IM_COMMAND_REGISTER = 2016100;
    /**
     * Request-side ids run upward from 2016100 and are kept apart from the 20162xx notification
     * ids below.
     */
    public final static int IM_COMMAND_UNREGISTER = 2016101;
    public final static int IM_COMMAND_REGISTERFORCE = 2016102;
    public final static int IM_COMMAND_JOINGROUP = 2016103;
    public final static int IM_COMMAND_LEAVEGROUP = 2016104;
    public final static int IM_COMMAND_MESSAGE = 2016105;
    public final static int IM_COMMAND_GMESSAGE = 2016106;
    public final static int IM_COMMAND_ACK = 2016107;
    public final static int IM_COMMAND_FETCHAGINFO = 2016108;

    public final static int IM_COMMAND_SETTALKSTATUS = 2016112;
    public final static int IM_COMMAND_LOCKUSER = 2016113;
    public final static int IM_COMMAND_GOOUTUSER = 2016114;
    /**
     * Sits numerically among the notification ids, yet DataParser dispatches it to parseGroupUser
     * like a reply.
     */
    public final static int IM_COMMAND_GROUPUSERLIST = 2016209; // group member
    public final static int IM_COMMAND_LIMITTALKLIST = 2016212; // get forbidden
    public final static int IM_COMMAND_LOG = 2016213;

    /**
     * Each of these ids has its own case in DataParser.Deliver.
     */
    public final static int IM_COMMAND_ONREGISTER = 2016200;
    public final static int IM_COMMAND_ONUNREGISTER = 2016201;
    public final static int IM_COMMAND_ONJOINGROUP = 2016202;
    public final static int IM_COMMAND_ONLEAVEGROUP = 2016203;
    public final static int IM_COMMAND_ONUSERJOINGROUP = 2016204;
    public final static int IM_COMMAND_ONUSERLEAVEGROUP = 2016205;
    public final static int IM_COMMAND_SERVERNOTIFICATION = 2016206;

    // notify
    public final static int IM_COMMAND_ONSETTALKSTATUS = 2016210;
    /**
     * Deliver routes this id to the lock-user handler.
     */
    public final static int IM_COMMAND_ONLOCKUSER = 2016211;

    /* error code */
    public final static int ERR_REGISTER_ERROR = -10000;
}
