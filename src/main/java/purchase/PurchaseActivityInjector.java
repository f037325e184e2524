package purchase;

/**
 * Injector of PurchaseActivity, as Hilt generates one per entry point: the activity component
 * (app.di.ViewModelComponentImpl) implements it, and app.hilt.HiltActivityBase reaches the
 * component through it.
 */
public interface PurchaseActivityInjector {
}
