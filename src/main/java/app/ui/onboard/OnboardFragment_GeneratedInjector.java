package app.ui.onboard;

/**
 * Injector of OnboardFragment, as Hilt generates one per entry point: the fragment component
 * (app.di.FragmentComponentImpl) implements it, and the fragment base reaches the component
 * through it.
 */
public interface OnboardFragment_GeneratedInjector {
}
