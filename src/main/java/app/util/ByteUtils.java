/*
 * Gathers stateless static helpers: rangeEquals and checkRange compare and validate byte ranges,
 * escapeBytes renders bytes as escaped text, and toHex turns one byte into two characters. Other
 * helpers turn a descriptor list into an array, collect a descriptor's element names into a set,
 * pull a ClassInfo out of a TypeInfo, and raise SerializationException when no serializer exists.
 * The statics share only the constant fields, so they can be called in any order; subclasses
 * supply the three abstract operations.
 */
package app.util;

import android.net.Uri;
import android.view.InputEvent;

import billing.task.ConsumeParams;

import checks.Checks;

import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.u1_2;
import com.google.protobuf.ByteString;

import coroutines.Continuation;

import descriptors.Descriptor;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jvm.ClassHandle;

import keys.NamedKey;

import kotlinx.serialization.SerializationException;

import markers.Marker;

import names.NameCache;

import reflect.ClassInfo;
import reflect.Classifier;
import reflect.TypeInfo;

import wrappers.Wrapper;

public abstract class ByteUtils {

    /**
     * Returned by toSeriesArray for every null or empty list, so all those calls get this one
     * instance.
     */
    public static final Descriptor[] EMPTY_ARRAY = new Descriptor[0];

    public static final ConsumeParams RESUME_TOKEN = new ConsumeParams("RESUME_TOKEN");

    public static final NamedKey SESSION_ID;

    static {
        new Marker();
        SESSION_ID = new NamedKey("session_id");
    }

    /**
     * No bounds check: aOffset+byteCount and bOffset+byteCount must fit their arrays or an
     * ArrayIndexOutOfBoundsException escapes; a byteCount of 0 or less returns true.
     */
    public static final boolean rangeEquals(final int aOffset, final int bOffset, final int byteCount, final byte[] a, final byte[] b) {
        Checks.checkParam("a", a);
        Checks.checkParam("b", b);
        for (int i = 0; i < byteCount; ++i) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final Descriptor[] toSeriesArray(List list) {
        Descriptor[] array;
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            // Elements that are not Descriptor instances make toArray throw ArrayStoreException.
            final Object[] copied = ((Collection) list).toArray(new Descriptor[0]);
            if ((array = (Descriptor[]) copied) != null) {
                return array;
            }
        }
        array = EMPTY_ARRAY;
        return array;
    }

    public static final Set toSet(Descriptor value) {
        Checks.checkParam("<this>", value);
        Set names;
        if (value instanceof NameCache) {
            // Names are taken from names() rather than rebuilt by iterating the elements.
            names = ((NameCache) value).names();
        } else {
            // Duplicate element names collapse, so the set can be smaller than elementCount().
            HashSet set = new HashSet<>(value.elementCount());
            int count = value.elementCount();
            for (int i = 0; i < count; i++) {
                set.add(value.elementName(i));
            }
            names = set;
        }
        return names;
    }

    public static final void checkRange(final long size, final long offset, final long byteCount) {
        // (offset | byteCount) is negative whenever either value is, and comparing size - offset
        // avoids overflow in offset + byteCount. Example: size=10, offset=4, byteCount=7 gives 6 <
        // 7 and throws, while offset=10, byteCount=0 passes.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static String escapeBytes(ByteString byteString) {
        Wrapper sequence = new Wrapper(12, byteString);
        final StringBuilder sb = new StringBuilder(sequence.size());
        for (int i = 0; i < sequence.size(); ++i) {
            // Bytes with a named escape are matched first; every other byte falls to default.
            switch (((ByteString) sequence.value).byteAt(i)) {
                default: {
                    final byte b = ((ByteString) sequence.value).byteAt(i);
                    if (b < 32 || b > 126) {
                        // Non-printable bytes become three-digit octal escapes.
                        sb.append('\\');
                        // The masks yield the octal digits of the unsigned value even for negative
                        // bytes: 27 gives \033, and -1 gives \377.
                        sb.append((char)((b >>> 6 & 0x3) + 48));
                        sb.append((char)((b >>> 3 & 0x7) + 48));
                        sb.append((char)((b & 0x7) + 48));
                        break;
                    }
                    sb.append((char) b);
                    break;
                }
                case 39: {
                    sb.append("\\'");
                    break;
                }
                case 34: {
                    sb.append("\\\"");
                    break;
                }
                case 92: {
                    sb.append("\\\\");
                    break;
                }
                case 13: {
                    sb.append("\\r");
                    break;
                }
                case 12: {
                    sb.append("\\f");
                    break;
                }
                case 11: {
                    sb.append("\\v");
                    break;
                }
                case 10: {
                    sb.append("\\n");
                    break;
                }
                case 9: {
                    sb.append("\\t");
                    break;
                }
                case 8: {
                    sb.append("\\b");
                    break;
                }
                case 7: {
                    sb.append("\\a");
                    break;
                }
            }
        }
        return sb.toString();
    }

    public static final ClassInfo classifierAsKClass(final TypeInfo type) {
        Checks.checkParam("<this>", type);
        final Classifier classifier = type.classifier();
        if (classifier instanceof ClassInfo) {
            return (ClassInfo) classifier;
        }
        // A null classifier also fails instanceof, so it ends here too, with "got null" in the
        // message.
        throw new IllegalStateException(("Only KClass supported as classifier, got " + classifier).toString());
    }

    public static final void throwSerializerNotFound(ClassInfo classInfo) {
        Checks.checkParam("<this>", classInfo);
        String name;
        // A null simple name is replaced by a placeholder; either way the method always throws.
        if ((name = ((ClassHandle) classInfo).simpleName()) == null) {
            name = "<local class name not available>";
        }
        throw new SerializationException(u1_2.i("Serializer for class '",
                name,
                "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"));
    }

    public static final String toHex(final byte b) {
        // High nibble first, then low; masking with 0xF keeps indexes in 0..15: (byte)0xAB is -85,
        // -85 >> 4 & 0xF is 10 and -85 & 0xF is 11.
        return new StringBuilder(2).append(m0_2.b[b >> 4 & 0xF]).append(m0_2.b[b & 0xF]).toString();
    }

    /**
     * Subclasses implement these three operations; each takes a Continuation as its last argument.
     */
    public abstract Object load(Continuation continuation);

    public abstract Object onUri(Uri uri, Continuation continuation);

    public abstract Object onUriInputEvent(Uri uri, InputEvent event, Continuation continuation);
}
