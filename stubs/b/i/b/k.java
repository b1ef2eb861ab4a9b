// Stand-in for the support library's notification builder (stubs/): only the members this app calls.
package b.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class k {
    /** The notification being built; the app sets its icon directly, flags are kept here. */
    public Notification s;
    /** Colour. */
    public int o;
    /** Content intent. */
    public PendingIntent g;

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;

    public k(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.s = new Notification();
    }

    /** Title. */
    public k d(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Text. */
    public k c(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Sets or clears flag bits (e.g. Notification.FLAG_ONGOING_EVENT) on {@link #s}. */
    public k e(int flag, boolean on) {
        if (on) {
            s.flags |= flag;
        } else {
            s.flags &= ~flag;
        }
        return this;
    }

    /** Builds a platform Notification with the title, text, icon, colour, intent and flags. */
    @SuppressWarnings("deprecation") // Notification.icon is the field the app sets
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(o)
                .setContentIntent(g);
        if (s.icon != 0) {
            builder.setSmallIcon(s.icon);
        }
        Notification notification = builder.build();
        notification.flags |= s.flags;
        return notification;
    }
}
