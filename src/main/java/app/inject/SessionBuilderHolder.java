/*
 * Keeps a fixed reference to one SessionBuilder.
 */
package app.inject;

public final class SessionBuilderHolder {
    public final SessionBuilder owner;

    public SessionBuilderHolder(SessionBuilder builder) {
        this.owner = builder;
    }
}
