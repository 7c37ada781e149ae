/*
 * Decodes a room protocol string into room details with Gson, points Constants at the API and IM
 * server from those details, then starts IM and requests a channel key. When the details carry the
 * command "Run", it first posts to the room-protocol endpoint and replaces the details with the
 * decoded reply before going on. initIM copies the current user and room ID into fields that
 * getAgoraChannelKey then sends, so both branches call initIM first. The engine init listener is
 * called only when IMHelper reports success. registerWifiReceiver and unRegisterWifiReceiver use
 * the context stored by init, so init must run first.
 */
package com.ll.liveengine.base;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ll.liveengine.bean.CourseRoomDetailInfoNew;
import com.ll.liveengine.bean.EnterRoomProtocolInfo;
import com.ll.liveengine.bean.LiveVideoKeyBean;
import com.ll.liveengine.broadcast.WifiChangeBroadcastReceiver;
import com.ll.liveengine.conf.Constants;
import com.ll.liveengine.interfaces.Calling;
import com.ll.liveengine.model.IMHelper;
import com.ll.liveengine.model.LiveVideoHelper;
import com.ll.liveengine.utils.LogUtil;
import com.ll.liveengine.utils.net.HttpUtil;
import com.ll.liveengine.utils.net.NetCallBack;
import com.ll.liveengine.utils.net.RequestBody;
import com.ll.liveengine.utils.security.SecurityUtil;

/**
 * 一站式接口类
 */

public class BaseEngineHelper {
    private String TAG = BaseEngineHelper.class.getSimpleName();
    private Gson mGson;
    private WifiChangeBroadcastReceiver mWifiChangeBroadcastReceiver;//WiFi改变监测
    private CourseRoomDetailInfoNew mRoomDetailInfo;//直播间信息
    private static BaseEngineHelper mInstance;//实例化
    private Calling.OnEngineInitListener mOnEngineInitListener;//推流引擎初始化监听
    private Calling.OnWaitingCallListener mOnWaitingCallListener;
    private Handler mHandler = new Handler();
    private Context mContext;//环境上下文
    private String mImToken;//IMToken
    /**
     * User ID, name, type, room ID and IM token are set only by initIM and keep their defaults (0
     * or null) until it runs.
     */
    private int mUserID;//用户ID
    private String mUserName;//用户名字
    private int mUserType;//用户类型
    private int mRoomID;//房间ID

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BaseEngineHelper getInstance() {
        if (mInstance == null) {
            mInstance = new BaseEngineHelper();
        }
        return mInstance;
    }

    /**
     * 初始化引擎
     * 获取房间详情、IM初始化
     *
     * @param roomProtocol 房间协议
     */

    public void init(Context context, String roomProtocol, Calling.OnEngineInitListener onInitListener) {
        // The listener is stored first so the IM success callback registered in initIM can reach
        // it.
        this.mOnEngineInitListener = onInitListener;
        // Kept for registering and unregistering the network receiver after init.
        this.mContext = context;
        try {

            String playUrl;
            if (roomProtocol.contains("://"))
                playUrl = roomProtocol.split("://")[1];
            else
                playUrl = roomProtocol;
            String roomInfo = SecurityUtil.decodeProtocol(playUrl);
            // One Gson instance is created here and reused by the reply callback below.
            if (mGson == null)
                mGson = new Gson();
            mRoomDetailInfo = mGson.fromJson(roomInfo, CourseRoomDetailInfoNew.class);
            // 房间信息含IM令牌等密钥，只记录房间ID
            LogUtil.e(TAG, "mRoomDetailInfo:" + (mRoomDetailInfo != null ? "RoomID=" + mRoomDetailInfo.getRoomID() : "null"));
            // If im is absent, getIm().getIp() throws before any setter runs, the exception is
            // swallowed, and Constants keep their previous values.
            try {
                String imHost = mRoomDetailInfo.getIm().getIp();
                int imPort = mRoomDetailInfo.getIm().getPort();
                Constants.setBASEURL(mRoomDetailInfo.getApi());
                Constants.setIMPORT(imPort);
                Constants.setIMIP(imHost);
            } catch (Exception e) {

            }
            // A null details object or a null Command throws here and lands in the outer catch,
            // which shows the parse-failure toast. The comparison is case-sensitive, so only "Run"
            // takes the request path.
            if (mRoomDetailInfo.getCommand().equals("Run")) {//调用runcourse
                String urlid = mRoomDetailInfo.getExtKey();
                HttpUtil httpUtil = new HttpUtil();
                RequestBody runCourseUrlParams = new RequestBody();
                runCourseUrlParams.put("Version", Constants.APIVERSION);
                runCourseUrlParams.put("URLID", urlid);
                // The same encoded mechanism ID is sent as VerificationKey in the channel key
                // request too.
                runCourseUrlParams.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));
                LogUtil.e(TAG, "Constants.getRoomProtocol() = " + Constants.getRoomProtocol());

                // The server reply replaces the parsed room details. A failure is shown, as a room
                // that can't be read is, and the init listener is not called.
                httpUtil.post(Constants.getRoomProtocol(), runCourseUrlParams, EnterRoomProtocolInfo.class, new NetCallBack<EnterRoomProtocolInfo>() {
                    @Override
                    public void onData(EnterRoomProtocolInfo protocolBean) {
                        // The reply's Command field holds another encoded protocol and is decoded
                        // the same way as the input.
                        String roomDetailInfoStr = SecurityUtil.decodeProtocol(protocolBean.getCommand());
                        mRoomDetailInfo = mGson.fromJson(roomDetailInfoStr, CourseRoomDetailInfoNew.class);
                        // initIM must come first, because the key request reads mRoomID and
                        // mUserID, which initIM sets from the new details.
                        initIM();
                        BaseEngineHelper.this.getAgoraChannelKey();
                    }

                    @Override
                    public void onFail(String message) {
                        LogUtil.e(TAG, "GetRoomProtocol error:" + message);
                        Toast.makeText(context, "视频信息获取失败，请重新进入视频", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                initIM();
                // Same order as the Run branch, for the same reason.
                getAgoraChannelKey();//获取频道密钥
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("init error:", e.getMessage());
            Toast.makeText(context, "视频信息解析失败，请重新进入视频", Toast.LENGTH_LONG).show();
        }

    }


    //获取声网校验密钥
    private void getAgoraChannelKey() {
        HttpUtil httpUtil = new HttpUtil();

        RequestBody requestBody = new RequestBody();
        // mRoomID and mUserID must already be set by initIM, or 0 is sent.
        requestBody.put("ChannelID", mRoomID);//必填项 当前课程频道ID
        requestBody.put("UserID", mUserID);//必填项 当前用户ID
        requestBody.put("VerificationKey", SecurityUtil.encode(Constants.MECHANISM_ID));//必填项 机构号密钥


        LogUtil.e(TAG, "joinLiveRoom : " + Constants.getAgoraChannelKey());

        httpUtil.post(Constants.getAgoraChannelKey(), requestBody, LiveVideoKeyBean.class, new NetCallBack<LiveVideoKeyBean>() {
            @Override
            public void onData(LiveVideoKeyBean bean) {
                // The key is stored only when Result is true. On a false result or a failure,
                // LiveChannelKey keeps whatever value the decoded details held.
                if (bean.isResult()) {
                    mRoomDetailInfo.setLiveChannelKey(bean.getChannelKey());
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.e(TAG, "getChannelKey error:" + msg);
            }
        });
    }


    /**
     * IM 初始化
     */

    private void initIM() {
        // If several entries are marked current, the last one wins. If none is, the user fields
        // keep their earlier values.
        for (CourseRoomDetailInfoNew.UserInfoBean userInfoBean : mRoomDetailInfo.getUserInfo()) {
            if (userInfoBean.isCurrent()) {
                mUserID = userInfoBean.getUserID();
                mUserName = userInfoBean.getUserName();
                mUserType = userInfoBean.getUserType();
            }
        }
        mRoomID = mRoomDetailInfo.getRoomID();
        mImToken = mRoomDetailInfo.getIMToken();
        IMHelper imHeper = IMHelper.getInstance();

        // The outer listener is read when a call-in arrives, so setOnWaitingCallListener may be
        // called after init.
        imHeper.setOnWaitingCallListener(new Calling.OnWaitingCallListener() {
            @Override
            public void onCallin() {
                if (mOnWaitingCallListener != null)
                    mOnWaitingCallListener.onCallin();
            }
        });
        // IM success is what reports the engine as initialised; the channel key request may still
        // be in flight at that point.
        imHeper.setOnInitListener(new Calling.OnInitListener() {
            @Override
            public void onSuccess() {
                mOnEngineInitListener.onInitSuccess();
            }
        });
        imHeper.init(mRoomID, mUserID, mUserName, mUserType, mImToken);
    }


    /**
     * 获取房间课程信息详情
     */

    public CourseRoomDetailInfoNew getRoomInfo() {
        // Null before init. After a "Run" reply, this returns the object parsed from that reply.
        return mRoomDetailInfo;
    }

    /**
     * 获取handler
     */

    public Handler getHandler() {
        // new Handler() binds to the looper of the thread that created the single instance.
        return mHandler;
    }


    /**
     * 设置等待连麦监听
     */
    public void setOnWaitingCallListener(Calling.OnWaitingCallListener onWaitingCallListener) {
        this.mOnWaitingCallListener = onWaitingCallListener;
    }

    /**
     * 注册网络监听
     */
    public void registerWifiReceiver() {
        // Each call makes a new receiver. unRegisterWifiReceiver clears the field, so a second
        // unregister does nothing.
        mWifiChangeBroadcastReceiver = new WifiChangeBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);

        mContext.registerReceiver(mWifiChangeBroadcastReceiver, intentFilter);
    }

    /**
     * 取消网络监听
     */
    public void unRegisterWifiReceiver() {
        if (mWifiChangeBroadcastReceiver != null) {
            mContext.unregisterReceiver(mWifiChangeBroadcastReceiver);
            mWifiChangeBroadcastReceiver = null;
        }
    }

    /**
     * 退出方法，请在退出直播间时调用该方法
     */

    public void destroy() {
        // If IMHelper.destroy throws, the video helper's destroy is skipped and the exception is
        // only printed.
        try {
            IMHelper.getInstance().destroy();
            LiveVideoHelper.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
