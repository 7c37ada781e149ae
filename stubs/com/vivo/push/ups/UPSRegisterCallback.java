// Stand-in for vivo push (com.vivo.push.ups): the callback of VUpsManager.registerToken.
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
