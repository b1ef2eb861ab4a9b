// Stand-in for the VPN SDK's task type under its short name (stubs/): the same task as app.sdk.tasks.Task.
package c.b.a;

import app.sdk.tasks.Continuation;
import app.sdk.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class k extends Task {
    /** Background executor. */
    public static final Executor i = BACKGROUND_EXECUTOR;

    public static k a(Callable<?> callable, Executor executor) {
        return call(callable, executor);
    }

    public k e(Continuation continuation, Executor executor, Object cancellationToken) {
        return continueWith(continuation, executor, cancellationToken);
    }

    public k g(Continuation continuation, Executor executor, Object cancellationToken) {
        return continueWithTask(continuation, executor, cancellationToken);
    }
}
