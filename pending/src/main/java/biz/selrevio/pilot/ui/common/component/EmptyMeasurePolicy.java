/*
 * Stateless measure policy reached through one shared instance. Its a method ignores the incoming
 * measurables and constraints and passes width 0, height 0 and EmptyLayoutBlock.INSTANCE to
 * w0_2.v.
 */
package biz.selrevio.pilot.ui.common.component;

import java.util.List;

public final class EmptyMeasurePolicy implements androidx.compose.ui.layout.u0_2 {
    public static final EmptyMeasurePolicy instance = new EmptyMeasurePolicy();

    // Measures to a zero-sized layout that places nothing.
    @Override
    public final androidx.compose.ui.layout.v0_2 a(androidx.compose.ui.layout.w0_2 measureScope, List measurables, long constraints) {
        r7.b_2.i2(measureScope, "$this$Layout");
        r7.b_2.i2(measurables, "<anonymous parameter 0>");
        return androidx.compose.ui.layout.w0_2.v(measureScope, 0, 0, EmptyLayoutBlock.INSTANCE);
    }
}
