package app.overdue;

/**
 * Empty type that DualPaneHiltFragment casts its generated component to; the fragment component implements it.
 */
public interface OverdueTaskInjector {
}
