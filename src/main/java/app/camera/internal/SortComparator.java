/*
 * One Comparator whose kind picks the ordering: Size by area, entries by name, byte arrays by
 * length then content, files newest first, key-value pairs by key, files by a fixed-length name
 * prefix, and files by name descending for any other kind.
 */
package app.camera.internal;

import android.util.Size;

import crash.KeyValue;
import crash.KeyValueImpl;

import files.FileStore;

import impl.EntryRegistry;
import impl.NamedEntry;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SortComparator
        implements Comparator {

  public final int kind;

  public SortComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (kind) {
        case 0: {
            // by area
            Size lhs = (Size) o1;
            Size rhs = (Size) o2;
            // The products are taken as long so large sizes cannot overflow int; 1920x1080
            // (2073600) against 1280x720 (921600) gives signum 1.
            return Long.signum(
                ((long) lhs.getWidth() * (long)
                     lhs.getHeight()) - ((long) rhs.getWidth() * (long)
                                              rhs.getHeight()));
        }
        case 1: {
            NamedEntry left = (NamedEntry) o1;
            NamedEntry right = (NamedEntry) o2;
            SortComparator comparator = EntryRegistry.comparator;
            return left.name.compareTo(right.name);
        }
        case 2: {
            byte[] left = (byte[]) o1;
            byte[] right= (byte[]) o2;
                {
                    // Length decides first, so {9} sorts before {1, 2}; equal lengths fall back to
                    // the first differing signed byte, where (byte) 0x80 (-128) precedes 0x01.
                    if (left.length != right.length) {
                        return left.length - right.length;
                    }
                    for (int i = 0; i < left.length; ++i) {
                        if (left[i] != right[i]) {
                            return left[i] - right[i];
                        }
                    }
                    return 0;
                }
        }
        case 3: {
            // newest first
            File left = (File) o2;
            File right   = (File) o1;
            return Long.compare(left.lastModified(), right.lastModified());
        }
        case 4:
            return ((KeyValueImpl) (KeyValue) o1).key
                    .compareTo(((KeyValueImpl) (KeyValue) o2)
                                    .
                                    key);
        case  5: {
            File lhs = (File) o1;
            File rhs = (File) o2;
            Charset charset = FileStore.charset;
            String lhsName = lhs.getName();
            int length     = FileStore.prefixLength;
            // substring throws StringIndexOutOfBoundsException for a name shorter than
            // FileStore.prefixLength, so both names must be at least that long.
            lhsName = lhsName.substring(0, length);
            String rhsName = rhs.getName()
                                 .substring(0, length);
            return (lhsName.compareTo(rhsName));
        }
        default: {
            // descending by name
            File rhs = (File) o2;
            File lhs         = (File) o1;
            Charset charset = FileStore.charset;
            String lhsName = lhs.getName();
            String rhsName = rhs.getName();
            return rhsName.compareTo(lhsName);
        }
    }
  }
}
