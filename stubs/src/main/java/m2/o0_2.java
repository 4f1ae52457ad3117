package m2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Stands in for androidx.core.app.NotificationCompat.Builder as the push service fills it: P =
 * the notification whose icon is the small icon, C = the accent colour, g = the content intent,
 * d = content title, c = content text, f(flag, on) = setFlag (16 = auto cancel), a() = build().
 */
public final class o0_2 {
    public final Notification P = new Notification();

    public int C;

    public PendingIntent g;

    private final NotificationCompat.Builder builder;

    public o0_2(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
    }

    public final o0_2 d(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public final o0_2 c(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public final void f(int flag, boolean on) {
        if (flag == Notification.FLAG_AUTO_CANCEL) {
            builder.setAutoCancel(on);
        } else if (flag == Notification.FLAG_ONGOING_EVENT) {
            builder.setOngoing(on);
        } else if (flag == Notification.FLAG_ONLY_ALERT_ONCE) {
            builder.setOnlyAlertOnce(on);
        }
    }

    public final Notification a() {
        builder.setSmallIcon(P.icon);
        builder.setColor(C);
        builder.setContentIntent(g);
        return builder.build();
    }
}
