// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): listener for messages received by the login user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returning true stops the later listeners. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
