// Stand-in for the VPN SDK's task library (stubs/): the step that runs when a task completes.
package app.sdk.tasks;

public interface Continuation {
    Object then(Task task) throws Exception;
}
