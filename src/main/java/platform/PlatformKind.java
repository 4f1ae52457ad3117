package platform;

import library.version.PlatformInfo;

/**
 * The platform attribute to report: 10 target SDK, 11 minimum SDK, 12 device type, any other
 * value the installer package.
 */
public final class PlatformKind implements PlatformInfo {
    public final int kind;

    public PlatformKind(int kind) {
        this.kind = kind;
    }
}
