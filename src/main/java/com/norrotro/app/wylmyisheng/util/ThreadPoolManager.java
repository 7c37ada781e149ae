/*
 * Wraps one process-wide ThreadPoolExecutor that runs submitted Runnables in the background;
 * callers reach it through getInstance and can drop still-queued tasks with remove.
 */
package com.norrotro.app.wylmyisheng.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private ThreadPoolExecutor executor;

    private int maximumPoolSize = 100;//最大线程数
    private long keepAliveTime = 1800;//存活时间1800s=30分钟
    private TimeUnit unit = TimeUnit.SECONDS;
    /**
     * Core size is twice the processor count plus one, so 4 cores give 9 threads.
     */
    private int corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
    private ThreadPoolManager() {
        // With an unbounded LinkedBlockingQueue, tasks beyond the busy core threads wait in the
        // queue rather than start threads up to maximumPoolSize. The keep-alive time only applies
        // to threads above core size.
        executor = new ThreadPoolExecutor(
                //当前设备可用处理器核心数*2 + 1
                corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                new LinkedBlockingQueue<Runnable>(),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.AbortPolicy());
    }

    public void execute(Runnable runnable) {
        // A null task is dropped here; ThreadPoolExecutor itself would throw NullPointerException
        // for it.
        if (runnable == null) {
            return;
        }
        executor.execute(runnable);
    }

    public void remove(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Only removes a task still waiting in the queue; a task already running carries on.
        executor.remove(runnable);
    }

    public static ThreadPoolManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class loads on the first getInstance call, so the JVM creates the single instance
     * lazily and only once.
     */
    private static class SingletonHolder {
        static final ThreadPoolManager instance = new ThreadPoolManager();
    }
}
