/*
 * A DataState recording a Throwable, told apart from FinalExceptionState by its type.
 */
package app.datastore;

public final class ReadExceptionState extends DataState {
    public final Throwable exception;
    public ReadExceptionState(Throwable exception) {
        this.exception = exception;
    }
}
