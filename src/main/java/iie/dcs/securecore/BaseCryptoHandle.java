/*
 * Base for native crypto handles: holds the handle number, name, device type and parent, and
 * closes the handle through the shared CoreLib instance, mapping the native integer result to a
 * ResultCode.
 */
package iie.dcs.securecore;

import iie.dcs.securecore.util.CodeMapper;
import iie.dcs.securecore.cls.CryptoHandle;
import iie.dcs.securecore.data.DeviceType;
import iie.dcs.securecore.data.ResultCode;

abstract class BaseCryptoHandle implements CryptoHandle {
    protected static final String LOG_TAG = "SC-LOC";

    /**
     * Zero marks a closed or never-opened handle; isOpened and SKF_CloseHandle both test it.
     */
    protected int handle = 0;
    protected String name = "";
    protected DeviceType type = DeviceType.Unknown;
    protected CryptoHandle parent = null;

    public BaseCryptoHandle(CryptoHandle parent,int handle,String name){
        this.parent = parent;
        this.handle = handle;
        this.name = name;
    }

    @Override
    public ResultCode SKF_CloseHandle() {
        if(handle == 0)
            return ResultCode.SAR_ALREADYCLOSED;
        // type stays Unknown unless a subclass assigns it.
        int R = CoreLib.getInstance().CloseHandle(type.value, handle);
        Integer.valueOf(handle);
        Integer.valueOf(R);
        // Cleared even when the native close fails, so a second call returns SAR_ALREADYCLOSED.
        handle = 0;
        return (ResultCode) CodeMapper.fromValue(ResultCode.class, R);
    }

    @Override
    public int getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public CryptoHandle getParent() {
        return parent;
    }

    @Override
    public DeviceType getType() {
        return type;
    }

    @Override
    public boolean isOpened() {
        return handle != 0;
    }


}
