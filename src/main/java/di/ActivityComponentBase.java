package di;

import app.di.SingletonComponentImpl;

/**
 * Base of the activity component (app.di.ActivityComponentImpl): the activities' injection reads
 * the singleton component from it.
 */
public abstract class ActivityComponentBase {
    /**
     * This field is set once per activity component and shared by every activity injected through
     * it.
     */
    public final SingletonComponentImpl singletonComponent;

    protected ActivityComponentBase(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
