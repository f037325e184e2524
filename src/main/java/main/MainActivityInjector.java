package main;

/**
 * Injector of MainActivity, as Hilt generates one per entry point: the activity component
 * (app.di.ActivityComponentImpl) implements it, and app.hilt.HiltActivityBase reaches the
 * component through it.
 */
public interface MainActivityInjector {
}
