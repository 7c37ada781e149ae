/*
 * Runs a permission check through a PermissionModel it creates and translates the model's three
 * outcomes into view calls: OK becomes agree, No becomes refuse, and Next passes through
 * unchanged.
 */
package com.ll.liveengine.presenter;

import com.ll.liveengine.interfaces.Permission;
import com.ll.liveengine.model.PermissionModel;

/**
 * <pre>
 *     desc   : 权限处理逻辑
 * </pre>
 */
public class PermissionPresenter implements Permission.OnPermissionListener {

    private Permission.IPermission mIPermission;
    private Permission.IPermissionView mIPermissionView;

    public PermissionPresenter(Permission.IPermissionView iPermissionView) {
        mIPermission = new PermissionModel();
        this.mIPermissionView = iPermissionView;
    }

    /**
     * The outcome arrives later through the listener methods below, not as a return value.
     */
    public void getPermission() {
        mIPermission.getPermission(this);
    }

    @Override
    public void onPermissionOK() {
        mIPermissionView.onPermissionAgree();
    }

    @Override
    public void onPermissionNext() {
        mIPermissionView.onPermissionNext();
    }

    @Override
    public void onPermissionNo() {
        mIPermissionView.onPermissionRefuse();
    }
}
