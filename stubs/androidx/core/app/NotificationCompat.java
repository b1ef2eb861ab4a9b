// Stand-in for the AndroidX library's NotificationCompat (stubs/): its builder, only the members this app calls.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class NotificationCompat {
    private NotificationCompat() {
    }

    public static class Builder {
        /** The notification being built; the app sets its icon directly, flags are kept here. */
        public Notification mNotification;
        /** Colour. */
        public int mColor;
        /** Content intent. */
        public PendingIntent mContentIntent;

        private final Context context;
        private final String channelId;
        private CharSequence title;
        private CharSequence text;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            this.mNotification = new Notification();
        }

        /** Title. */
        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Text. */
        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Sets or clears flag bits (e.g. Notification.FLAG_ONGOING_EVENT) on {@link #mNotification}. */
        public Builder setFlag(int flag, boolean on) {
            if (on) {
                mNotification.flags |= flag;
            } else {
                mNotification.flags &= ~flag;
            }
            return this;
        }

        /** Builds a platform Notification with the title, text, icon, colour, intent and flags. */
        @SuppressWarnings("deprecation") // Notification.icon is the field the app sets
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setColor(mColor)
                    .setContentIntent(mContentIntent);
            if (mNotification.icon != 0) {
                builder.setSmallIcon(mNotification.icon);
            }
            Notification notification = builder.build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
