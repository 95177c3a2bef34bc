/*
 * Wraps a pixel count that must be positive, and the constructor rejects 0 or less; equality, hash
 * and string form all come from that count alone.
 */
package app.sizing;

import app.util.MathUtil;

/**
 * A dimension that is a positive number of pixels.
 */
public final class PixelDimension extends MathUtil {
    public final int pixels;

    public PixelDimension(int pixels) {
        this.pixels = pixels;
        // The field is set before this check, but a failing check throws, so no instance with
        // pixels of 0 or less is returned; for example, 0 or -5 throw IllegalArgumentException.
        if (pixels <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelDimension)) {
            return false;
        }
        if (this.pixels != ((PixelDimension) obj).pixels) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, matching equals.
        return this.pixels;
    }

    @Override
    public final String toString() {
        // For example, 640 prints as "640", which is how it appears inside Size2.toString.
        return String.valueOf(this.pixels);
    }
}
