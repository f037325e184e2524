/*
 * Indexed iterator over a zzdd list; the size is fixed from the list at construction, and elements
 * are read with list.get.
 */
package app.inject;

import com.google.android.gms.internal.consent_sdk.zzdd;

public final class ListElementIterator extends IndexedListIterator {
    public final zzdd list;

    public ListElementIterator(zzdd list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final Object elementAt(int index) {
        return this.list.get(index);
    }
}
