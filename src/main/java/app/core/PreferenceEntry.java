/*
 * Immutable pair of a string key and a nullable Long value with value-based equality, the row
 * shape insertPreference writes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PreferenceEntry) {
            PreferenceEntry preferenceEntry = (PreferenceEntry) obj;
            return Intrinsics.areEqual(this.key, preferenceEntry.key) && Intrinsics.areEqual(this.value, preferenceEntry.value);
        }
        return false;
    }

    /**
     * key.hashCode() is called directly, so key must be non-null here; a null value contributes 0.
     */
    public final int hashCode() {
        int hashCode = this.key.hashCode() * 31;
        Long l = this.value;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ")";
    }
}
