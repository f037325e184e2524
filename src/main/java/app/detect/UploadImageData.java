/*
 * A value type pairing the obverse and reverse image Uris of an upload, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package app.detect;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class UploadImageData {
    public final Uri obverseImageUri;
    public final Uri reverseImageUri;

    public UploadImageData(Uri obverseImageUri, Uri reverseImageUri) {
        this.obverseImageUri = obverseImageUri;
        this.reverseImageUri = reverseImageUri;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadImageData)) {
            return false;
        }
        UploadImageData other = (UploadImageData) o;
        Uri otherObverse = other.obverseImageUri;
        // areEqual compares the two Uris and returns true on a match.
        if (!Intrinsics.areEqual(this.obverseImageUri, otherObverse)) {
            return false;
        }
        // Both sides must match, so equal obverse Uris with different reverse Uris still compare
        // unequal.
        if (!Intrinsics.areEqual(reverseImageUri, other.reverseImageUri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both Uris are dereferenced here, so hashCode needs them non-null, whereas equals accepts
        // nulls. Example: hashes 2 and 5 give 2 * 31 + 5 = 67.
        int result = obverseImageUri.hashCode() * 31;
        return reverseImageUri.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "UploadImageData(obverseImageUri=" + obverseImageUri + ", reverseImageUri=" + reverseImageUri + ")";
    }
}
