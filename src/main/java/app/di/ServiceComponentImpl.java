package app.di;

/**
 * Service-scoped component; it reaches bindings only through the singleton component.
 */
public final class ServiceComponentImpl implements dagger.hilt.android.components.ServiceComponent,
    generated.ComponentMarker {
  public final SingletonComponentImpl singletonCImpl;

  public ServiceComponentImpl(SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

}
