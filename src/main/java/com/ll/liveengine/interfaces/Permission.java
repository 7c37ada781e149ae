/*
 * Permission contracts in two layers. IPermission requests permissions and reports OK, no or next
 * to an OnPermissionListener, while IPermissionView receives the matching agree, refuse or next
 * outcome for the UI.
 */
package com.ll.liveengine.interfaces;

/**
 * 权限接口
 **/

public class Permission {
    /**
     * 权限接口IView(Presenter ->View)
     **/

    public interface IPermissionView {
        void onPermissionAgree();

        void onPermissionNext();

        void onPermissionRefuse();
    }

    /**
     * 事件回调(Model->Presenter)
     **/

    public interface IPermission {
        void getPermission(OnPermissionListener onPermissionListener);
    }

    /**
     * 权限处理
     **/

    public interface OnPermissionListener {

        void onPermissionOK();

        void onPermissionNo();

        void onPermissionNext();
    }
}
