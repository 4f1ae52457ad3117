package library.version;

/**
 * Which platform attribute a PlatformInfoProvider reports (see PlatformKind).
 */
public interface PlatformInfo {
}
