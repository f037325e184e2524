package service;

import android.content.Context;

/**
 * The services binding of the singleton component (SwitchingProvider id 10). The app declares no
 * Service, so nothing reads it beyond the application context it is built with.
 */
public final class ServiceManager {
    public final Context context;

    /**
     * The context is kept for as long as the component holds this object.
     */
    public ServiceManager(Context context) {
        this.context = context;
    }
}
