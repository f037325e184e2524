/*
 * A StoreState bundling a transform with the DataState it acts on, a p_2 context and the caller's
 * we.h_2 context. The constructor takes an o_2 and stores it in the of.n_2 field.
 */
package app.datastore;

import ef.p_2;

import of.o_2;

public final class ProcessedState extends StoreState {
    public final of.n_2 transform;
    public final we.h_2 callerContext;
    public final p_2 context;
    public final DataState previousState;
    public ProcessedState(p_2 context, o_2 transform,
                          DataState previousState, we.h_2 callerContext) {
        super();
        this.context = context;
        this.transform = transform;
        this.previousState = previousState;
        this.callerContext = callerContext;
    }
}
