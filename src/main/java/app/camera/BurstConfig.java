/*
 * Immutable value holding one count, with equality and hashing based only on that integer.
 */
package app.camera;

public final class BurstConfig {
    /**
     * No range is enforced, so zero or negative counts are stored as given.
     */
    public final int count;

    public BurstConfig(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BurstConfig)) {
            return false;
        }
        BurstConfig burstConfig = (BurstConfig) obj;
        return this.count == burstConfig.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so BurstConfig(3) hashes to 3.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return androidx.activity.b_2.o(new StringBuilder("BurstConfig(count="), this.count, ')');
    }
}
