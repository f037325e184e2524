/*
 * A StoreState that only wraps one DataState, so a data state can stand where a store state is
 * expected.
 */
package app.datastore;

public final class StateWrapper extends StoreState {
    public final DataState state;
    public StateWrapper(DataState state) {
        this.state = state;
    }
}
