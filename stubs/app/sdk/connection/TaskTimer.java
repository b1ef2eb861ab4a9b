// Stand-in for the VPN SDK (stubs/): tasks that complete after a delay.
package app.sdk.connection;

import app.sdk.tasks.Task;

import app.sdk.tasks.Task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskTimer {
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-timer");
        thread.setDaemon(true);
        return thread;
    });

    public Task d(long delayMs) {
        final Task task = Task.create();
        scheduler.schedule(() -> task.setResult(null), delayMs, TimeUnit.MILLISECONDS);
        return task;
    }
}
