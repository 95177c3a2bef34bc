/*
 * A mutable holder for the density, layout direction, canvas and size a draw scope reads, with
 * value-style equality, hashing and text form.
 */
package drawscope;

import androidx.compose.ui.graphics.s_2;

import kotlin.jvm.internal.Intrinsics;

import v0.l_2;

public final class DrawParams {
    public v0.b_2 density;
    public l_2 layoutDirection;
    public s_2 canvas;
    public long size;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrawParams)) {
            return false;
        }
        DrawParams drawParams = (DrawParams) obj;
        if (!Intrinsics.areEqual(this.density, drawParams.density)) {
            return false;
        }
        if (this.layoutDirection != drawParams.layoutDirection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canvas, drawParams.canvas)) {
            return false;
        }
        return b0.f_2.a(this.size, drawParams.size);
    }

    /**
     * Combines density, layout direction, canvas and size with the factor 31, in that order.
     * Unlike equals, it calls hashCode on each of the three references, so none of them may be
     * null.
     */
    @Override
    public final int hashCode() {
        int result = (this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31;
        long size = this.size;
        int i = b0.f_2.d;
        return Long.hashCode(size) + result;
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + b0.f_2.f(this.size) + ')';
    }
}
