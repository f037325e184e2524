/*
 * Supplies a new RetainedLifecycleImpl on every get() call and keeps no state.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import provider.InstanceProvider;

public final class RetainedLifecycleProvider implements InstanceProvider {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
