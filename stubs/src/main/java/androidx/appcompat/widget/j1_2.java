// Stand-in for an R8-merged interface placed in this package (not an appcompat class): the
// WebView provider factory of androidx.webkit, seen through its boundary interfaces.
package androidx.appcompat.widget;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface j1_2 {
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    String[] getSupportedFeatures();
}
