/*
 * Read-only ListIterator over positions 0 to size-1, where subclasses supply elementAt and the
 * cursor sits between elements. next() returns the element at the cursor and then advances;
 * previous() steps back and then returns. So next() followed by previous() yields the same element
 * twice. add and set always throw.
 */
package app.inject;

import helpers.CommonHelpers;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends AbstractByteIterator implements ListIterator {
    public final int size;
    public int cursor;

    public IndexedListIterator(int size, int index) {
        super(0);
        // An index equal to size is allowed and places the cursor after the last element; for
        // example, size 3 accepts 0 to 3 and rejects 4 or -1.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(CommonHelpers.formatIndexError(index, size, "index"));
        }
        this.size = size;
        // The cursor is the only mutable state; next() and previous() change it by one, and size
        // never changes.
        this.cursor = index;
    }

    public abstract Object elementAt(int i);

    // Not reached: next() is overridden below.
    @Override
    public final byte nextByte() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, as the ListIterator contract expects.
        return this.cursor - 1;
    }

    @Override
    public final void add(Object obj) {
        rejectAdd(obj);
        throw null;
    }

    public final void rejectAdd(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void rejectSet(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        rejectSet(obj);
        throw null;
    }
}
