/*
 * A DataState with no value; EMPTY is the shared instance to reuse.
 */
package app.datastore;

public final class EmptyState extends DataState {
    public static final EmptyState EMPTY = new EmptyState();
}
