/*
 * Holds four size values for one grid cell: an icon size as a float, and title, value and unit
 * sizes as longs. equals compares each value through helper calls rather than ==. hashCode folds
 * them in declared order with factor 31, and toString also prints each one through a helper.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

public final class MetGridCellMetrics {
    public final float iconSize;
    public final long titleSp;
    public final long valueSp;
    public final long unitSp;

    public MetGridCellMetrics(float iconSize, long titleSp, long valueSp, long unitSp) {
        this.iconSize = iconSize;
        this.titleSp = titleSp;
        this.valueSp = valueSp;
        this.unitSp = unitSp;
    }

    /**
     * Float.hashCode of iconSize seeds the hash, and each long is then folded in turn. unitSp is
     * added last, using Long.hashCode with no further multiply.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.iconSize) * 31;
        v0.o_2[] unitTypes = v0.n_2.b;
        result = androidx.activity.b_2.e(this.titleSp, result, 31);
        result = androidx.activity.b_2.e(this.valueSp, result, 31);
        return Long.hashCode(this.unitSp) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MetGridCellMetrics)) {
            return false;
        } else {
            MetGridCellMetrics that = (MetGridCellMetrics)other;
            if (!v0.e_2.a(this.iconSize, that.iconSize)) {
                return false;
            } else if (!v0.n_2.a(this.titleSp, that.titleSp)) {
                return false;
            } else if (!v0.n_2.a(this.valueSp, that.valueSp)) {
                return false;
            } else {
                return v0.n_2.a(this.unitSp, that.unitSp);
            }
        }
    }

    @Override
    public final String toString() {
        return "MetGridCellMetrics(iconSize=" + v0.e_2.b(this.iconSize) + ", titleSp=" + v0.n_2.d(this.titleSp) + ", valueSp=" + v0.n_2.d(this.valueSp) + ", unitSp=" + v0.n_2.d(this.unitSp) + ")";
    }
}
