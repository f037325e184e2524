package search;

/**
 * Injector of SearchActivity, as Hilt generates one per entry point: the activity component
 * (app.di.ActivityComponentImpl) implements it, and app.hilt.HiltActivityBase reaches the
 * component through it.
 */
public interface SearchActivityInjector {
}
