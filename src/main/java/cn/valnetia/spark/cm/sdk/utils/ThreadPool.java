/*
 * Shared pool of four daemon threads. Tasks beyond four wait in the executor's unbounded queue,
 * and the daemon flag keeps these threads from holding the JVM open.
 */
package cn.valnetia.spark.cm.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Worker threads for the SDK's blocking work (store, network).
 */
public class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "spark-cm-sdk");
        thread.setDaemon(true);
        return thread;
    });

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
