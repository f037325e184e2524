package di;

import app.di.SingletonComponentImpl;

/**
 * Base of the activity component (app.di.ViewModelComponentImpl): the activities' injection reads
 * the singleton component from it.
 */
public abstract class ActivityComponentImpl {
    public final SingletonComponentImpl singletonComponent;

    protected ActivityComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
