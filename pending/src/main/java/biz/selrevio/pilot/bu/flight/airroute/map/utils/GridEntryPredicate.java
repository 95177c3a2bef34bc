/*
 * Adapts a reference point and a threshold into a java.util.function.Predicate over map entries,
 * handing each entry to the static matches method of BevelGrid or Grid according to kind, so it
 * can be passed wherever a Predicate filter is taken.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils;

import geo.UtmPoint;

import java.util.Map;
import java.util.function.Predicate;

public final class GridEntryPredicate implements Predicate {
    public final int kind;
    public final Object reference;
    public final double threshold;

    /**
     * reference must be a BevelGrid.PolarPoint when kind is 0 and a UtmPoint otherwise, and each
     * tested entry must be a Map.Entry, or test throws ClassCastException.
     */
    public GridEntryPredicate(Object reference, double threshold, int kind) {
        this.kind = kind;
        this.reference = reference;
        this.threshold = threshold;
    }

    // Kind 0 tests BevelGrid entries, any other kind tests Grid entries.
    @Override // java.util.function.Predicate
    public final boolean test(Object entry) {
        int kind = this.kind;
        double threshold = this.threshold;
        Object reference = this.reference;
        switch (kind) {
            case 0:
                return BevelGrid.matches((BevelGrid.PolarPoint) reference, threshold, (Map.Entry) entry);
            default:
                return Grid.matches((UtmPoint) reference, threshold, (Map.Entry) entry);
        }
    }
}
