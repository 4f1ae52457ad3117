package app.theme;

/**
 * The colours of one app scheme (light or dark) as Compose colour values: the surface, the content
 * on it, a muted tone, the accent and its darker variant.
 */
public final class ColorScheme {
    public final long surface;
    public final long content;
    public final long muted;
    public final long accent;
    public final long accentDark;

    public ColorScheme(long surface, long content, long muted, long accent, long accentDark) {
        this.surface = surface;
        this.content = content;
        this.muted = muted;
        this.accent = accent;
        this.accentDark = accentDark;
    }
}
