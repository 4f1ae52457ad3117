package app.dashboard;

/**
 * Injector of TPDashBoardFragment. The Hilt base casts its fragment component to this type before injecting;
 * TPDashBoardFragment has no field injection of its own, so no member is needed.
 */
public interface TPDashboardFragmentInjector {
}
