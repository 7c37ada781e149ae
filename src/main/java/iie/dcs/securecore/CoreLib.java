/*
 * Keeps one shared registry of open integer handles. Handles are issued from a counter that starts
 * at 1, checked for membership and removed on close. Every method locks the single instance, so
 * the counter and the set stay consistent across threads.
 */
package iie.dcs.securecore;

import iie.dcs.securecore.data.ResultCode;

import java.util.HashSet;
import java.util.Set;

/**
 * The device core: hands out and closes handles.
 */
class CoreLib {

    private static final CoreLib INSTANCE = new CoreLib();

    private final Set<Integer> openHandles = new HashSet<>();
    private int nextHandle = 1;

    static CoreLib getInstance() {
        return INSTANCE;
    }

    synchronized int OpenHandle() {
        int handle = nextHandle++;
        openHandles.add(handle);
        return handle;
    }

    synchronized boolean isOpen(int handle) {
        return openHandles.contains(handle);
    }

    synchronized int CloseHandle(int type, int handle) {
        // Closing a handle that is not in the set, including a second close of the same handle,
        // returns the invalid-handle code.
        return openHandles.remove(handle) ? ResultCode.SAR_OK.value : ResultCode.SAR_INVALIDHANDLEERR.value;
    }
}
