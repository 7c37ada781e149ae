// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): user profiles, bridged to the v2 stand-in.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** The login user's profile (an empty profile with no id when logged out). */
    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getInstance().getUsersInfo(me == null ? Collections.emptyList() : Collections.singletonList(me),
                TIMManager.bridge(cb, infos -> infos.isEmpty() ? new TIMUserProfile(null, null, null) : profile(infos.get(0))));
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> cb) {
        V2TIMManager.getInstance().getUsersInfo(identifiers, TIMManager.bridge(cb, infos -> {
            List<TIMUserProfile> out = new ArrayList<>();
            for (V2TIMUserFullInfo u : infos) out.add(profile(u));
            return out;
        }));
    }

    private static TIMUserProfile profile(V2TIMUserFullInfo u) {
        return new TIMUserProfile(u.getUserID(), u.getNickName(), u.getFaceUrl());
    }
}
