package app.customtest;

/**
 * Empty type that HiltCTTestSettingsFragment casts its generated component to; the fragment component implements it.
 */
public interface CTTestSettingsEntryPoint {
}
