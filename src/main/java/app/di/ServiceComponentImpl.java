package app.di;

/**
 * Service-scoped component; it reaches bindings only through the singleton component.
 */
public final class ServiceComponentImpl implements service.ServiceInjector,
    generated.ComponentMarker {
  public final SingletonComponentImpl singletonCImpl;

  public ServiceComponentImpl(SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

}
