package provider;

import javax.inject.Provider;

/**
 * A binding of the app's hand-written components: get() hands out the bound object.
 */
public interface InstanceProvider extends Provider<Object> {
}
