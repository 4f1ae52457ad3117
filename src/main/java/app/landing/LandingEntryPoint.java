package app.landing;

/**
 * The fragment component as the splash screen sees it when it attaches. LandingFg gets nothing
 * injected into fields (its view model comes from the Hilt view model factory), so the entry point
 * declares no members.
 */
public interface LandingEntryPoint {
}
