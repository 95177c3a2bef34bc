/*
 * Resolves to a size fixed at construction: resolve returns the stored Size2 unchanged and ignores
 * its argument, and equality and hashing follow that size alone.
 */
package app.sizing;

import coil.n_2;

import emptypref.Intrinsics;

/**
 * A [SizeResolver] that always returns the same [size].
 */
public final class FixedSizeResolver implements SizeResolver {
    public final Size2 size;

    public FixedSizeResolver(Size2 size2) {
        this.size = size2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedSizeResolver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, ((FixedSizeResolver) obj).size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing dereferences size, so a resolver built with null throws NullPointerException
        // here.
        return this.size.hashCode();
    }

    @Override
    public final Object resolve(n_2 continuation) {
        return this.size;
    }
}
