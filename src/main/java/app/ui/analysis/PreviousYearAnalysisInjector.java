package app.ui.analysis;

/**
 * The fragment component as the previous year analysis sheet sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so no members are declared.
 */
public interface PreviousYearAnalysisInjector {
}
