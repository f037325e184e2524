/*
 * Provider whose delegate is assigned after construction; get() throws IllegalStateException until
 * then and afterwards forwards each call.
 */
package app.inject;

public final class DelegatingProvider implements Provider {
    public BaseProvider delegate;

    @Override
    public final Object get() {
        if (this.delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
