// Stand-in for vivo push (com.vivo.push): the state callback of PushClient actions.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
