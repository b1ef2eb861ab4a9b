/*
 * A runnable whose run does nothing, shared through the static instance.
 */
package app.home.ui;

public final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable instance = new EmptyRunnable();

    public EmptyRunnable() {
    }

    @Override
    public final void run() {
    }
}
