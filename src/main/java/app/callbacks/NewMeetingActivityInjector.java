package app.callbacks;

/**
 * The activity component as the meeting screen (MyNewMeetingActivity) sees it (its generated
 * injector). Nothing is injected into its fields, so no members are declared.
 */
public interface NewMeetingActivityInjector {
}
