/*
 * A DataState carrying a Throwable, told apart from ReadExceptionState only by its type.
 */
package app.datastore;

public final class FinalExceptionState extends DataState {
    public final Throwable exception;
    public FinalExceptionState(Throwable exception) {
        super();
        this.exception = exception;
    }
}
