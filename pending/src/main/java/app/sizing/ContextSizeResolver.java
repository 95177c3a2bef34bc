/*
 * Resolves an image size from the display. resolve reads the current display metrics from the
 * context's resources and returns a square Size2 whose two sides both use the larger pixel count.
 * Equality and hashing depend only on the held context.
 */
package app.sizing;

import android.content.Context;
import android.util.DisplayMetrics;

import coil.n_2;

import emptypref.Intrinsics;

/**
 * A [SizeResolver] that uses the larger side of the display as both width and height.
 */
public final class ContextSizeResolver implements SizeResolver {
    public final Context context;

    public ContextSizeResolver(Context context) {
        this.context = context;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextSizeResolver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.context, ((ContextSizeResolver) obj).context)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public final Object resolve(n_2 continuation) {
        int max;
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // For example, a 1080 by 2400 display gives 2400 for both sides.
        max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // PixelDimension rejects values of 0 or less, so a display reporting no pixels makes
        // resolve throw IllegalArgumentException. One instance serves as both width and height.
        PixelDimension pixelDimension = new PixelDimension(max);
        return new Size2(pixelDimension, pixelDimension);
    }
}
