// Stand-in for the VPN SDK's task library (stubs/): a result that completes later, with chained steps.
package app.sdk.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Task {
    /** Runs the step on the thread that completed the task. */
    public static final Executor CALLBACK_EXECUTOR = Runnable::run;
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "sdk-task");
        thread.setDaemon(true);
        return thread;
    });
    /** Posts the step to the main looper. */
    public static final Executor UI_EXECUTOR = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    private boolean completed;
    private Object result;
    private Exception error;
    private final List<Runnable> continuations = new ArrayList<>();

    public static Task create() {
        return new Task();
    }

    public static Task forResult(Object value) {
        Task task = create();
        task.setResult(value);
        return task;
    }

    public static Task forError(Exception e) {
        Task task = create();
        task.setError(e);
        return task;
    }

    public static Task call(final Callable<?> callable, Executor executor) {
        final Task task = create();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setError(e);
            }
        });
        return task;
    }

    public synchronized boolean isFaulted() {
        return error != null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setError(Exception e) {
        complete(null, e);
    }

    private void complete(Object value, Exception e) {
        List<Runnable> pending;
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            result = value;
            error = e;
            pending = new ArrayList<>(continuations);
            continuations.clear();
            notifyAll();
        }
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }

    /** Blocks until the task completes; true when it did within the time. */
    public synchronized boolean waitForCompletion(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!completed && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return completed;
    }

    private void whenDone(Runnable runnable) {
        synchronized (this) {
            if (!completed) {
                continuations.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /** The next task gets what the step returns, or its exception. */
    public Task continueWith(final Continuation continuation, final Executor executor, Object cancellationToken) {
        // The cancellation token is ignored in this stub, here and in continueWithTask, so the
        // next task always runs the step. In the task library, a cancelled token instead leaves
        // the next task cancelled.
        final Task next = create();
        whenDone(() -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(Task.this));
            } catch (Exception e) {
                next.setError(e);
            }
        }));
        return next;
    }

    /** The step returns a task; the next task completes with that task's outcome. */
    public Task continueWithTask(final Continuation continuation, final Executor executor, Object cancellationToken) {
        final Task next = create();
        whenDone(() -> executor.execute(() -> {
            try {
                final Task inner = (Task) continuation.then(Task.this);
                if (inner == null) {
                    next.setResult(null);
                    return;
                }
                inner.whenDone(() -> {
                    if (inner.isFaulted()) {
                        next.setError(inner.getError());
                    } else {
                        next.setResult(inner.getResult());
                    }
                });
            } catch (Exception e) {
                next.setError(e);
            }
        }));
        return next;
    }
}
