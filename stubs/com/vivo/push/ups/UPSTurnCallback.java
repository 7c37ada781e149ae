// Stand-in for vivo push (com.vivo.push.ups): the callback of VUpsManager.turnOnPush.
package com.vivo.push.ups;

public interface UPSTurnCallback {
    void onResult(CodeResult result);
}
