// Stand-in for the Tencent IM SDK (com.tencent.imsdk v1): the offline push switch (kept; nothing is pushed here).
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
