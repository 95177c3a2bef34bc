/*
 * Implements DrawScope by turning each draw request into a call on drawParams.canvas together with
 * one of two reused objects, held in fillPaint and strokePaint and created on first use. Colour
 * draws prepare that object through applyFillPaint, and brush and image draws through
 * getBrushPaint; both pick fillPaint or strokePaint with getStylePaint according to whether the
 * DrawStyle is Fill or Stroke. The two line methods skip getStylePaint and always use strokePaint.
 * Because these objects persist across calls, each preparation step rewrites every attribute its
 * draw depends on, and each setter runs only when the stored value differs. Density and layout
 * direction are read from drawParams.
 */
package drawscope;

import androidx.compose.ui.graphics.c0_2;
import androidx.compose.ui.graphics.f0_2;
import androidx.compose.ui.graphics.l0_2;
import androidx.compose.ui.graphics.m0_2;
import androidx.compose.ui.graphics.n0_2;
import androidx.compose.ui.graphics.p0_2;
import androidx.compose.ui.graphics.q;
import androidx.compose.ui.graphics.s_2;
import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.graphics.v_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import v0.l_2;

public final class CanvasDrawScope implements DrawScope {
    public final DrawParams drawParams;
    /**
     * Null until the first Fill-style draw, when getStylePaint creates it; the same object is
     * reused for every later Fill draw.
     */
    public androidx.compose.ui.graphics.f_2 fillPaint;
    public final DrawContext drawContext;
    /**
     * Null until getStrokePaint first runs. Stroke-style draws and both line methods share it, so
     * settings one draw leaves behind are seen by the next unless that draw overwrites them.
     */
    public androidx.compose.ui.graphics.f_2 strokePaint;

    /**
     * Until drawParams.canvas is replaced, every draw call goes to the EmptyCanvas set here.
     * Density comes from DrawScopeDefaults and layout direction starts as Ltr.
     */
    public CanvasDrawScope() {
        v0.c_2 density = DrawScopeDefaults.density;
        l_2 layoutDirection = l_2.Ltr;
        EmptyCanvas canvas = new EmptyCanvas();
        long size = b0.f_2.b;
        DrawParams drawParams = new DrawParams();
        drawParams.density = density;
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = canvas;
        drawParams.size = size;
        this.drawParams = drawParams;
        this.drawContext = new DrawContext(this);
    }

    /**
     * The canvas takes absolute edges rather than a size, so they are added up first. For example,
     * topLeft (10, 20) with size components 30 and 40 gives left 10, top 20, right 40 and bottom
     * 60. startAngle, sweepAngle and useCenter pass straight through.
     */
    @Override
    public final void t0(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        s_2 canvas = this.drawParams.canvas;
        float left = b0.c_2.d(topLeft);
        float top = b0.c_2.e(topLeft);
        float right = b0.f_2.d(size) + b0.c_2.d(topLeft);
        float height = b0.f_2.b(size);
        canvas.s(left, top, right, height + b0.c_2.e(topLeft), startAngle, sweepAngle, useCenter, applyFillPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    /**
     * Brush version of the circle draw; like the other non-image brush draws, it passes filter
     * quality 1 to getBrushPaint.
     */
    @Override
    public final void c0(p0_2 brush, float radius, long center, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        this.drawParams.canvas.r(radius, center, getBrushPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    /**
     * Passes no brush, so getBrushPaint resets the colour to u_2.b and applies alpha on its own.
     * This is the only draw that hands the caller's filterQuality to getBrushPaint; every other
     * call to it fixes the value at 1.
     */
    @Override
    public final void I(f0_2 image, long srcOffset, long size, long dstOffset, long dstSize, float alpha, DrawStyle style, v_2 colorFilter, int blendMode, int filterQuality) {
        this.drawParams.canvas.d(image, srcOffset, size, dstOffset, dstSize, getBrushPaint(null, style, alpha, colorFilter, blendMode, filterQuality));
    }

    /**
     * Prepares strokePaint inline instead of through getStylePaint, so no DrawStyle is involved.
     * Every line forces the stroke miter to 4.0, calls k with 0 and uses filter quality 1,
     * whatever an earlier Stroke draw set.
     */
    @Override
    public final void x(long color, long start, long end, float stroke, int cap, n0_2 pathEffect, float alpha, v_2 colorFilter, int blendMode) {
        s_2 canvas = this.drawParams.canvas;
        l0_2 strokePaint = getStrokePaint();
        // At alpha 1.0 the colour passes unchanged. Otherwise u_2.d(color) is scaled and u_2.b
        // rebuilds the colour from it; for example, 0.8 times alpha 0.5 gives 0.4.
        long applyAlpha = alpha != 1.0f ? u_2.b(color, u_2.d(color) * alpha) : color;
        androidx.compose.ui.graphics.f_2 strokePaint2 = (androidx.compose.ui.graphics.f_2) strokePaint;
        // Every setter below is guarded by a comparison with the current value, so drawing the
        // same line repeatedly leaves strokePaint unchanged.
        if (!u_2.c(c0_2.b(strokePaint2.a.getColor()), applyAlpha)) {
            strokePaint2.e(applyAlpha);
        }
        // Field c is cleared whenever it is non-null, the same step applyFillPaint takes for
        // colour draws.
        if (strokePaint2.c != null) {
            strokePaint2.i(null);
        }
        if (!Intrinsics.areEqual(strokePaint2.d, colorFilter)) {
            strokePaint2.f(colorFilter);
        }
        if (!c0_2.o(strokePaint2.b, blendMode)) {
            strokePaint2.d(blendMode);
        }
        if (strokePaint2.a.getStrokeWidth() != stroke) {
            strokePaint2.l(stroke);
        }
        if (strokePaint2.a.getStrokeMiter() != 4.0f) {
            strokePaint2.a.setStrokeMiter(4.0f);
        }
        if (!c0_2.s(strokePaint2.a(), cap)) {
            strokePaint2.j(cap);
        }
        if (!c0_2.t(strokePaint2.b(), 0)) {
            strokePaint2.k(0);
        }
        if (!Intrinsics.areEqual(strokePaint2.e, pathEffect)) {
            strokePaint2.h(pathEffect);
        }
        if (!c0_2.q((strokePaint2.a.isFilterBitmap() ? 1 : 0), 1)) {
            strokePaint2.g(1);
        }
        canvas.b(start, end, strokePaint);
    }

    /**
     * Rectangle by colour, with the edges computed as in t0.
     */
    @Override
    public final void w(long color, long topLeft, long size, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        s_2 canvas = this.drawParams.canvas;
        float left = b0.c_2.d(topLeft);
        float top = b0.c_2.e(topLeft);
        float right = b0.f_2.d(size) + b0.c_2.d(topLeft);
        float height = b0.f_2.b(size);
        canvas.c(left, top, right, height + b0.c_2.e(topLeft), applyFillPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    /**
     * Rounded rectangle by colour. cornerRadius is split by b0.a_2.b and b0.a_2.c into the two
     * values passed after the edges. Here style comes before alpha, unlike the other colour draws.
     */
    @Override
    public final void g(long color, long topLeft, long size, long cornerRadius, DrawStyle style, float alpha, v_2 colorFilter, int blendMode) {
        s_2 canvas = this.drawParams.canvas;
        float left = b0.c_2.d(topLeft);
        float top = b0.c_2.e(topLeft);
        float right = b0.f_2.d(size) + b0.c_2.d(topLeft);
        float height = b0.f_2.b(size);
        canvas.u(left, top, right, height + b0.c_2.e(topLeft), b0.a_2.b(cornerRadius), b0.a_2.c(cornerRadius), applyFillPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    /**
     * getDensity and Y both delegate to drawParams.density, so they follow any replacement of that
     * field.
     */
    @Override
    public final float getDensity() {
        return this.drawParams.density.getDensity();
    }

    @Override
    public final DrawContext g0() {
        return this.drawContext;
    }

    @Override
    public final float Y() {
        return this.drawParams.density.Y();
    }

    @Override
    public final l_2 getLayoutDirection() {
        return this.drawParams.layoutDirection;
    }

    /**
     * Creates strokePaint with m(1) on the first call and returns the same object afterwards,
     * carrying whatever settings earlier draws left on it.
     */
    public final l0_2 getStrokePaint() {
        androidx.compose.ui.graphics.f_2 paint = this.strokePaint;
        if (paint != null) {
            return paint;
        }
        androidx.compose.ui.graphics.f_2 created = c0_2.g();
        created.m(1);
        this.strokePaint = created;
        return created;
    }

    /**
     * For Fill, returns fillPaint, created with m(0) on first use. For a Stroke, copies its width
     * and its fields c, b, d and e onto strokePaint and returns it. Any other DrawStyle throws
     * NoWhenBranchMatchedException.
     */
    public final l0_2 getStylePaint(DrawStyle style) {
        if (Intrinsics.areEqual(style, Fill.a)) {
            androidx.compose.ui.graphics.f_2 paint = this.fillPaint;
            if (paint != null) {
                return paint;
            }
            androidx.compose.ui.graphics.f_2 created = c0_2.g();
            created.m(0);
            this.fillPaint = created;
            return created;
        } else if (!(style instanceof Stroke)) {
            throw new NoWhenBranchMatchedException();
        } else {
            l0_2 strokePaint = getStrokePaint();
            Stroke stroke = (Stroke) style;
            androidx.compose.ui.graphics.f_2 paint = (androidx.compose.ui.graphics.f_2) strokePaint;
            float strokeWidth = paint.a.getStrokeWidth();
            float width = stroke.a;
            if (strokeWidth != width) {
                paint.l(width);
            }
            if (!c0_2.s(paint.a(), stroke.c)) {
                paint.j(stroke.c);
            }
            if (paint.a.getStrokeMiter() != stroke.b) {
                paint.a.setStrokeMiter(stroke.b);
            }
            if (!c0_2.t(paint.b(), stroke.d)) {
                paint.k(stroke.d);
            }
            if (!Intrinsics.areEqual(paint.e, stroke.e)) {
                paint.h(stroke.e);
            }
            return strokePaint;
        }
    }

    /**
     * Picks the object by style. With a brush, the brush configures it from alpha and e(). With no
     * brush, field c is cleared, the colour is reset to u_2.b and alpha is applied separately.
     * Colour filter, blend mode and filter quality are applied in both cases.
     */
    public final l0_2 getBrushPaint(q brush, DrawStyle style, float alpha, v_2 colorFilter, int blendMode, int filterQuality) {
        l0_2 stylePaint = getStylePaint(style);
        if (brush != null) {
            brush.a(alpha, e(), stylePaint);
        } else {
            androidx.compose.ui.graphics.f_2 paint = (androidx.compose.ui.graphics.f_2) stylePaint;
            if (paint.c != null) {
                paint.i(null);
            }
            if (!u_2.c(c0_2.b(paint.a.getColor()), u_2.b)) {
                paint.e(u_2.b);
            }
            // The stored alpha is read back as a fraction of 255 before comparing. For example, a
            // stored 255 reads as 1.0, so a requested 0.5 triggers c(0.5).
            if (paint.a.getAlpha() / 255.0f != alpha) {
                paint.c(alpha);
            }
        }
        androidx.compose.ui.graphics.f_2 paint = (androidx.compose.ui.graphics.f_2) stylePaint;
        if (!Intrinsics.areEqual(paint.d, colorFilter)) {
            paint.f(colorFilter);
        }
        if (!c0_2.o(paint.b, blendMode)) {
            paint.d(blendMode);
        }
        if (!c0_2.q((paint.a.isFilterBitmap() ? 1 : 0), filterQuality)) {
            paint.g(filterQuality);
        }
        return stylePaint;
    }

    /**
     * Shared helper for colour draws. Alpha is folded into the colour here, so the object's
     * separate alpha is not set. Field c is cleared, and filter, blend mode and filter quality 1
     * are applied.
     */
    public static l0_2 applyFillPaint(CanvasDrawScope drawScope, long color, DrawStyle style, float alpha, v_2 colorFilter, int blendMode) {
        l0_2 stylePaint = drawScope.getStylePaint(style);
        if (alpha != 1.0f) {
            color = u_2.b(color, u_2.d(color) * alpha);
        }
        androidx.compose.ui.graphics.f_2 paint = (androidx.compose.ui.graphics.f_2) stylePaint;
        if (!u_2.c(c0_2.b(paint.a.getColor()), color)) {
            paint.e(color);
        }
        if (paint.c != null) {
            paint.i(null);
        }
        if (!Intrinsics.areEqual(paint.d, colorFilter)) {
            paint.f(colorFilter);
        }
        if (!c0_2.o(paint.b, blendMode)) {
            paint.d(blendMode);
        }
        if (!c0_2.q((paint.a.isFilterBitmap() ? 1 : 0), 1)) {
            paint.g(1);
        }
        return stylePaint;
    }

    /**
     * Circle by colour; radius and center go to the canvas unchanged.
     */
    @Override
    public final void j(long color, float radius, long center, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        this.drawParams.canvas.r(radius, center, applyFillPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    /**
     * Image drawn at topLeft, with filter quality fixed at 1 and no brush.
     */
    @Override
    public final void o0(f0_2 image, long topLeft, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        this.drawParams.canvas.e(image, topLeft, getBrushPaint(null, style, alpha, colorFilter, blendMode, 1));
    }

    /**
     * Brush version of the line draw. With no brush, only alpha is applied, so the colour and
     * field c keep whatever strokePaint held from earlier draws. The stroke settings are then
     * forced exactly as in x.
     */
    @Override
    public final void i0(q brush, long start, long end, float stroke, int cap, n0_2 pathEffect, float alpha, v_2 colorFilter, int blendMode) {
        s_2 canvas = this.drawParams.canvas;
        l0_2 strokePaint = getStrokePaint();
        if (brush != null) {
            brush.a(alpha, e(), strokePaint);
        } else {
            androidx.compose.ui.graphics.f_2 paint = (androidx.compose.ui.graphics.f_2) strokePaint;
            if (paint.a.getAlpha() / 255.0f != alpha) {
                paint.c(alpha);
            }
        }
        androidx.compose.ui.graphics.f_2 paint = (androidx.compose.ui.graphics.f_2) strokePaint;
        if (!Intrinsics.areEqual(paint.d, colorFilter)) {
            paint.f(colorFilter);
        }
        if (!c0_2.o(paint.b, blendMode)) {
            paint.d(blendMode);
        }
        if (paint.a.getStrokeWidth() != stroke) {
            paint.l(stroke);
        }
        if (paint.a.getStrokeMiter() != 4.0f) {
            paint.a.setStrokeMiter(4.0f);
        }
        if (!c0_2.s(paint.a(), cap)) {
            paint.j(cap);
        }
        if (!c0_2.t(paint.b(), 0)) {
            paint.k(0);
        }
        if (!Intrinsics.areEqual(paint.e, pathEffect)) {
            paint.h(pathEffect);
        }
        if (!c0_2.q((paint.a.isFilterBitmap() ? 1 : 0), 1)) {
            paint.g(1);
        }
        canvas.b(start, end, strokePaint);
    }

    /**
     * Rectangle with a brush, using the same edge arithmetic as w.
     */
    @Override
    public final void k0(q brush, long topLeft, long size, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        s_2 canvas = this.drawParams.canvas;
        float left = b0.c_2.d(topLeft);
        float top = b0.c_2.e(topLeft);
        float right = b0.f_2.d(size) + b0.c_2.d(topLeft);
        float height = b0.f_2.b(size);
        canvas.c(left, top, right, height + b0.c_2.e(topLeft), getBrushPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    /**
     * Rounded rectangle with a brush. Here alpha precedes style, the reverse of g.
     */
    @Override
    public final void S(q brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        s_2 canvas = this.drawParams.canvas;
        float left = b0.c_2.d(topLeft);
        float top = b0.c_2.e(topLeft);
        float right = b0.f_2.d(size) + b0.c_2.d(topLeft);
        float height = b0.f_2.b(size);
        canvas.u(left, top, right, height + b0.c_2.e(topLeft), b0.a_2.b(cornerRadius), b0.a_2.c(cornerRadius), getBrushPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    /**
     * Path by colour. The path is passed through unchanged, and the style decides whether
     * fillPaint or strokePaint is used.
     */
    @Override
    public final void u(m0_2 path, long color, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        this.drawParams.canvas.k(path, applyFillPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    /**
     * Path with a brush, using filter quality 1 like the other non-image brush draws.
     */
    @Override
    public final void L(m0_2 path, q brush, float alpha, DrawStyle style, v_2 colorFilter, int blendMode) {
        this.drawParams.canvas.k(path, getBrushPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }
}
