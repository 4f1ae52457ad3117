package listeners;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import player.MediaSessionInfo;

/**
 * Gives a media notification its title, text, icon and tap intent.
 */
public interface ListenerCallback {
    CharSequence getCurrentContentTitle(MediaSessionInfo player);

    PendingIntent createCurrentContentIntent(MediaSessionInfo player);

    CharSequence getCurrentContentText(MediaSessionInfo player);

    Bitmap getCurrentLargeIcon(MediaSessionInfo player, ArtworkListener callback);
}
