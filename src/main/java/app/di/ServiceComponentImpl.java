/*
 * Service-level component that only stores the singleton component it was given; its class body
 * adds no methods of its own.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements dagger.hilt.android.components.ServiceComponent,
    GeneratedComponent {
  public final SingletonComponentImpl singletonCImpl;

  public ServiceComponentImpl(SingletonComponentImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

}
