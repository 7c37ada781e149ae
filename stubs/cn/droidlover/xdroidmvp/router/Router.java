// Stand-in for XDroidMvp's Router (cn.droidlover.xdroidmvp): builds an Intent with extras and starts the activity.
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Router {
    private final Context from;
    private final Intent intent = new Intent();
    private final Bundle data = new Bundle();

    private Router(Context from) {
        this.from = from;
    }

    public static Router newIntent(Context context) {
        return new Router(context);
    }

    public Router to(Class<?> to) {
        intent.setClass(from, to);
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public void launch() {
        intent.putExtras(data);
        // XDroidMvp's Router takes only an Activity; a plain context here gets a new-task flag
        // instead.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
