package app.test.navigation;

/**
 * Empty type that BaseHiltTestFragment casts its generated component to; the fragment component implements it.
 */
public interface TestFragmentComponent {
}
