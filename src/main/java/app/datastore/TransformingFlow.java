/*
 * A Flow that collects its upstream through a MappingCollector wrapping the downstream collector,
 * with the wrapper variant chosen by sel. Each collect call starts a fresh upstream collection.
 * The method returns the suspension marker if that collection suspended, or Unit once it
 * completes.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow<R> implements Flow<R> {
    public final Flow<?> upstream;

    /**
     * sel is stored as given; collect keeps 0 through 8 as the variant number and turns every
     * other value into 9.
     */
    public TransformingFlow(Flow<?> flow, int sel) {
        this.sel = sel;
        upstream = flow;
    }

    // Selects which MappingCollector variant wraps the downstream collector.
    public final int sel;

    @Override
    public final Object collect(FlowCollector<? super R> collector, Continuation<? super Unit> continuation) {
        Object unit = Unit.INSTANCE;
        // Example: sel 4 collects through MappingCollector(collector, 4), while sel 12 or -1 falls
        // to the default branch and uses variant 9.
        switch (sel) {
            case 0: {
                Object result = upstream.collect(new MappingCollector(collector, 0), continuation);
                // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends. Any
                // other result means upstream finished, and Unit is returned in its place.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                Object result = upstream.collect(new MappingCollector(collector, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 2: {
                Object result = upstream.collect(new MappingCollector(collector, 2), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 3: {
                Object result = upstream.collect(new MappingCollector(collector, 3), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 4: {
                Object result = upstream.collect(new MappingCollector(collector, 4), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 5: {
                Object result = upstream.collect(new MappingCollector(collector, 5), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 6: {
                Object result = upstream.collect(new MappingCollector(collector, 6), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 7: {
                Object result = upstream.collect(new MappingCollector(collector, 7), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 8: {
                Object result = upstream.collect(new MappingCollector(collector, 8), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                Object result = upstream.collect(new MappingCollector(collector, 9), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
