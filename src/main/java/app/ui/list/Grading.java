/*
 * Value type pairing a grade title with its meaning, with equality and hashing over both fields;
 * the grading diff callback depends on that equality.
 */
package app.ui.list;

import kotlin.jvm.internal.Intrinsics;

public final class Grading {
    public final String meaning;
    public final String title;

    public Grading(String title, String meaning) {
        this.title = title;
        this.meaning = meaning;
    }

    @Override
    public String toString() {
        return "Grading(title=" + this.title + ", meaning=" + this.meaning + ")";
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced directly, so a null title or meaning throws
        // NullPointerException here even though equals accepts nulls.
        return this.meaning.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Grading)) {
            return false;
        }
        Grading grading = (Grading) obj;
        if (!Intrinsics.areEqual(this.title, grading.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.meaning, grading.meaning);
    }
}
