package shipin.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, one task after another on a shared background thread.
 */
public class ThreadUtils {
    private static final ExecutorService SUB = Executors.newSingleThreadExecutor();

    public static void runOnSubThread(Runnable runnable) {
        SUB.execute(runnable);
    }
}
