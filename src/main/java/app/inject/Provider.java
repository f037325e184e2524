/*
 * Subtype of BaseProvider that adds no methods; SingletonProvider.of accepts instances of it.
 */
package app.inject;

public interface Provider extends BaseProvider {}
