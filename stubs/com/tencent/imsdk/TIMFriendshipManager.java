// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): user profiles, bridged to the v2 stand-in.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            if (cb != null) cb.onError(6014, "not logged in");
            return;
        }
        getUsersProfile(Collections.singletonList(me), false, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                if (cb != null) cb.onError(code, desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> profiles) {
                if (cb != null) cb.onSuccess(profiles.get(0));
            }
        });
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        V2TIMManager.getInstance().getUsersInfo(identifiers, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                List<TIMUserProfile> out = new ArrayList<>();
                for (V2TIMUserFullInfo u : infos) out.add(new TIMUserProfile(u.getUserID(), u.getNickName(), u.getFaceUrl()));
                if (cb != null) cb.onSuccess(out);
            }

            @Override
            public void onError(int code, String desc) {
                if (cb != null) cb.onError(code, desc);
            }
        });
    }
}
