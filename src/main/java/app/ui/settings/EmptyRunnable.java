/*
 * Shared no-op Runnable, used as an animation end action that needs no work.
 */
package app.ui.settings;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable instance = new EmptyRunnable();

    @Override
    public final void run() {}
}
