/*
 * Base for iterators whose elements come from nextByte(), with next() boxing that byte into a
 * Byte; removal is never supported.
 */
package app.inject;

import java.util.Iterator;

public abstract class AbstractByteIterator implements Iterator {
    public final int kind;

    public AbstractByteIterator(int kind) {
        this.kind = kind;
    }

    public abstract byte nextByte();

    @Override
    public Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        // Both branches throw, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
