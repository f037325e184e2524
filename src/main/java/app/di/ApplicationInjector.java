package app.di;

/**
 * Injector of MainApplication, as Hilt generates one for the application: the singleton component
 * implements it, and HiltBaseApplication reaches the component through it.
 */
public interface ApplicationInjector {
}
