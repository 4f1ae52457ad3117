package app.zenlevan;

/**
 * Empty type that Hilt_ZenleVan casts its generated component to; the fragment component implements it.
 */
public interface ZenleVan_GeneratedInjector {
}
