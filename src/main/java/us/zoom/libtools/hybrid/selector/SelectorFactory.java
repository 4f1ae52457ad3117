/*
 * Chooses and caches one selector per type for a file-chooser request. get scans the accept types:
 * if every type contains "image/" the result is PICTURE, any other type gives FILE, and an empty
 * list leaves IllEGAL, which maps to NoneSelector. A cached selector keeps the PermissionHelper of
 * the request that created it. remove drops the cache entry for a selector's type, and getFirst
 * returns any cached selector.
 */
package us.zoom.libtools.hybrid.selector;

import android.webkit.WebChromeClient;

import java.util.HashMap;

import us.zoom.proguard.IInstanceProvider;
import us.zoom.proguard.PermissionHelper;

public class SelectorFactory implements IInstanceProvider<IInerSelector, SelectorFactory.SelectorRequest> {

    private final HashMap<IInerSelector.Type, IInerSelector> selectorCache = new HashMap<>();

    @Override
    public IInerSelector get(SelectorRequest selectorRequest) {
        String[] acceptTypes = selectorRequest.params.getAcceptTypes();
        // Any non-image accept type falls back to the generic file chooser
        IInerSelector.Type type = IInerSelector.Type.IllEGAL;
        // For ["image/png", "application/pdf"] the first entry sets PICTURE, then the second
        // switches to FILE and ends the loop. An empty string also gives FILE, because it does not
        // contain "image/".
        for (String acceptType : acceptTypes) {
            if (!acceptType.contains("image/")) {
                type = IInerSelector.Type.FILE;
                break;
            } else if (type.equals(IInerSelector.Type.IllEGAL)) {
                type = IInerSelector.Type.PICTURE;
            }
        }

        IInerSelector selector = selectorCache.get(type);
        if (selector == null) {
            switch (type) {
                case FILE:
                    selector = new FileSelector(selectorRequest.permissionHelper);
                    break;
                case PICTURE:
                    selector = new PictureSelector(selectorRequest.permissionHelper);
                    break;
                default:
                    selector = new NoneSelector(selectorRequest.permissionHelper);
                    break;
            }
            selectorCache.put(type, selector);
        }
        return selector;
    }

    @Override
    public void remove(IInerSelector iInerSelector) {
        selectorCache.remove(iInerSelector.getType());
    }

    @Override
    public IInerSelector getFirst() {
        // HashMap order is not defined, so when several selectors are cached the one returned is
        // not fixed.
        return selectorCache.values().iterator().hasNext() ? selectorCache.values().iterator().next() : null;
    }

    public static class SelectorRequest {
        WebChromeClient.FileChooserParams params;

        PermissionHelper permissionHelper;

        public SelectorRequest(PermissionHelper permissionHelper, WebChromeClient.FileChooserParams params) {
            this.permissionHelper = permissionHelper;
            this.params = params;
        }
    }
}
