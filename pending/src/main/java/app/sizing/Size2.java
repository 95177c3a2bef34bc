/*
 * Pairs a width and a height, each a MathUtil dimension such as PixelDimension or
 * UndefinedDimension, and compares, hashes and prints them as a value. UNDEFINED is built once in
 * the static initialiser, with the shared undefined dimension on both sides.
 */
package app.sizing;

import app.util.MathUtil;

import emptypref.Intrinsics;

/**
 * A 2D size with a [width] and [height].
 */
public final class Size2 {
    public static final Size2 UNDEFINED;
    public final MathUtil height;
    public final MathUtil width;

    static {
        MathUtil undefined = UndefinedDimension.UNDEFINED;
        UNDEFINED = new Size2(undefined, undefined);
    }

    public Size2(MathUtil width, MathUtil height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        // Two sizes are equal only when both width and height are equal by their own equals.
        if (!Intrinsics.areEqual(this.width, size2.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, size2.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Width is weighted by 31, so swapped sides usually hash differently: a width hash of 2
        // and a height hash of 3 give 65, and the reverse gives 95.
        return this.height.hashCode() + (this.width.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // For example, a 100 by 50 pixel size prints as Size(width=100, height=50).
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
