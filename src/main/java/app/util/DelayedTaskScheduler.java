/*
 * Debounces work through a lazily created singleton: each scheduleDelayed call cancels the pending
 * task, replaces the executor with a fresh single-thread one and schedules the new task, so only
 * the last of several quick calls runs.
 */
package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DelayedTaskScheduler {
    private static DelayedTaskScheduler instance;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> pendingTask;

    private DelayedTaskScheduler() {
        resetExecutor();
    }

    private void resetExecutor() {
        // 如果旧的 executor 还在，先关掉它，防止资源泄露
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        // 创建新的
        executor = Executors.newScheduledThreadPool(1);
    }

    // 同步方法保证单例线程安全
    public static synchronized DelayedTaskScheduler getInstance() {
        if (instance == null) {
            instance = new DelayedTaskScheduler();
        }
        return instance;
    }

    public void scheduleDelayed(Runnable task, long delayMs) {

        // cancel(true) also interrupts the task if it has already started. Example: A scheduled
        // for 500 ms, then B 200 ms later; A never runs and B runs 500 ms after its own call.
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }

        // 每次调度前都重建执行器
        resetExecutor();

        pendingTask = executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
