package app.sdk.connection;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the probe's result and releases the attempt waiting on the latch, also when the probe
 * failed.
 */
public final class ResultCollector implements Continuation {
    public final AtomicReference<ConnectionTestService.TestResult> result;
    public final CountDownLatch latch;

    public ResultCollector(AtomicReference<ConnectionTestService.TestResult> result, CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public Object then(Task task) {
        if (!task.isFaulted()) {
            result.set((ConnectionTestService.TestResult) task.getResult());
        }
        latch.countDown();
        return null;
    }
}
