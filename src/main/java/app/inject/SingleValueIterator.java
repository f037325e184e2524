/*
 * Iterator that yields exactly one value, which may be null, and then reports that it is
 * exhausted; a second next() throws NoSuchElementException.
 */
package app.inject;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends AbstractByteIterator {
    public final Object value;
    /**
     * False until the first successful next(), and never reset afterwards.
     */
    public boolean consumed;

    public SingleValueIterator(Object obj) {
        super(0);
        this.value = obj;
    }

    // Not reached: next() is overridden below.
    @Override
    public final byte nextByte() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        throw new NoSuchElementException();
    }
}
