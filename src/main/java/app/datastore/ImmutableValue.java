package app.datastore;

public final class ImmutableValue extends DataState {
    public final Object value;
    public final int expectedHash;
    public ImmutableValue(int hashCode, Object value) {
        this.value = value;
        this.expectedHash = hashCode;
    }
    // Fails when the value's hash no longer matches the hash recorded at creation.
    public final void checkImmutable() {
        Object current = this.value;
        // A null value hashes to 0, so a null built with expectedHash 0 always passes; any change
        // to a non-null value's hash after construction makes the check throw.
        int currentHash = current != null ? current.hashCode() : 0;
        if (currentHash != expectedHash) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
        }
    }
}
