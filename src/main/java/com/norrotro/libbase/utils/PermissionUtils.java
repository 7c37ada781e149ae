/*
 * Holds two permission helpers. showPermissionDescriptionDialog explains pending permissions in a
 * confirm-only message dialog, and on confirm it requests them through EasyPermissions with
 * request code 0. checkFloatPermission reports whether the app may draw over other apps. It uses
 * Settings.canDrawOverlays on API 23 and above and a reflective AppOpsManager query below that.
 */
package com.norrotro.libbase.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {

    public static void showPermissionDescriptionDialog(final Activity context, String msg, final String[] perms) {
        // Nothing is shown when every permission in perms is already granted.
        if (!EasyPermissions.hasPermissions(context, perms)) {
            // The cancel text is null, so only the confirm button appears; the dialog can still be
            // cancelled with back, and then no request is made.
            DialogUtils.showMessageDialog(context, "我们即将向您申请以下权限", msg, null, "确定", Gravity.START, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EasyPermissions.requestPermissions(context, "获取摄像头需要的权限", 0, perms);
                }
            });
        }
    }

    /**
     * 检查是否拥有悬浮窗权限
     *
     * @param context
     * @return
     */
    public static boolean checkFloatPermission(Context context) {
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return Settings.canDrawOverlays(context);
            }
            // Below API 23 the app-ops service name and MODE_ALLOWED are read by reflection.
            // checkOp is then invoked with a fixed op code, the calling uid and this package, and
            // the result is true only when it returns MODE_ALLOWED.
            Class clazz = Class.forName("android.content.Context");
            Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
            field.setAccessible(true);
            Object val = field.get(clazz);
            if (!(val instanceof String)) {
                return false;
            }
            String str = (String) val;
            Object obj = context.getSystemService(str);
            clazz = Class.forName("android.app.AppOpsManager");
            field = clazz.getDeclaredField("MODE_ALLOWED");
            field.setAccessible(true);
            int val2 = (Integer) field.get(clazz);

            Method method = clazz.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            int k = (Integer) method.invoke(obj, new Object[]{24, Binder.getCallingUid(), context.getPackageName()});
            if (k == val2) {
                result = true;
            }
        } catch (Exception e) {

        }
        // Any reflection or invocation failure is swallowed above and leaves result false.
        return result;
    }
}
