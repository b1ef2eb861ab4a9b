// Stand-in for the VPN SDK (stubs/): a tagged logger that writes through one shared delegate.
package app.sdk.core.logging;

import android.util.Log;

public class Logger {
    /** Where every logger writes. */
    public static final Delegate delegate = new Delegate();

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        delegate.debug(tag, String.format(format, args));
    }

    public void error(Throwable throwable) {
        delegate.error(tag, throwable);
    }

    public static class Delegate {
        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public void error(String tag, Throwable throwable) {
            Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
