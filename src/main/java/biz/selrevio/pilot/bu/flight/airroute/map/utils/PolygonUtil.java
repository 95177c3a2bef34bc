/*
 * Reports whether a closed polygon of screen offsets has two non-adjacent edges that touch or
 * cross. It tests every such edge pair with a parametric segment intersection.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.OffsetKt;

import b0.c_2;

import java.util.List;

public final class PolygonUtil {

    public static final PolygonUtil INSTANCE = new PolygonUtil();

    public static final int $stable = 0;

    private PolygonUtil() {
    }

    public final boolean isSelfIntersecting(List<Offset> polygon) {
        int n = polygon.size();
        // With three or fewer vertices there are no two non-adjacent edges, so the answer is
        // false.
        if (n < 4) {
            return false;
        }
        // Edge i runs from vertex i to vertex (i+1) mod n, so the last edge closes the ring back
        // to vertex 0. Each pair is tried once, with j greater than i, which makes the work grow
        // with n squared.
        for (int i = 0; i < n; i++) {
            long p1 = c_2.a(polygon.get(i));
            long p2 = c_2.a(polygon.get((i + 1) % n));
            for (int j = i + 1; j < n; j++) {
                int nextJ = (j + 1) % n;
                // Edges sharing a vertex are skipped.
                if (nextJ == i || j == (i + 1) % n) {
                    continue;
                }
                long p3 = c_2.a(polygon.get(j));
                long p4 = c_2.a(polygon.get(nextJ));
                Offset intersection = findLineIntersection(p1, p2, p3, p4);
                if (intersection != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Solves p1 + t(p2 - p1) = p3 + u(p4 - p3). A zero denominator means the edges are parallel or
     * collinear, and that is reported as no intersection even when they overlap.
     */
    private final Offset findLineIntersection(long p1, long p2, long p3, long p4) {
        float denominator = ((c_2.d(p2) - c_2.d(p1)) * (c_2.e(p4) - c_2.e(p3))) - ((c_2.e(p2) - c_2.e(p1)) * (c_2.d(p4) - c_2.d(p3)));
        if (denominator == 0.0f) {
            return null;
        }
        float t = (((c_2.e(p1) - c_2.e(p3)) * (c_2.d(p4) - c_2.d(p3))) - ((c_2.d(p1) - c_2.d(p3)) * (c_2.e(p4) - c_2.e(p3)))) / denominator;
        float u = (((c_2.e(p1) - c_2.e(p3)) * (c_2.d(p2) - c_2.d(p1))) - ((c_2.d(p1) - c_2.d(p3)) * (c_2.e(p2) - c_2.e(p1)))) / denominator;
        // Both parameters inside [0, 1], endpoints included, put the crossing on both segments, so
        // edges that merely touch also count.
        if (0.0f <= t && t <= 1.0f && 0.0f <= u && u <= 1.0f) {
            float intersectionX = c_2.d(p1) + ((c_2.d(p2) - c_2.d(p1)) * t);
            return c_2.box(OffsetKt.Offset(intersectionX, c_2.e(p1) + ((c_2.e(p2) - c_2.e(p1)) * t)));
        }
        return null;
    }
}
