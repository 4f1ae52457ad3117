package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content a keyboard committed: where it is, what it is, and the permission to read it.
 */
public interface ContentInfoImpl {
    Object getInputContentInfo();

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();
}
