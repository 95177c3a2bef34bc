/*
 * Supplies acceleration calibration content: one sticky header function with a LazyItemScope
 * receiver and five RowScope button contents, including cancel, start-calibration and next. Each
 * value is read from a Kotlin function at class load. Each must be called inside its matching
 * scope: the header inside a lazy list item, the buttons inside a Row.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Six holders created once at class initialization and shared. Each field holds a different
 * singleton, so no two slots alias.
 */
public abstract class ProgressComposables {

    public static final Function3<LazyItemScope, Composer, Integer, Unit> firstContent = AccelerationStickyHeaderKt.getAccelerationStickyHeader();

    public static final Function3<RowScope, Composer, Integer, Unit> secondContent = AccelerationCorrectButtonContentKt.getAccelerationCorrectButtonContent();

    public static final Function3<RowScope, Composer, Integer, Unit> thirdContent = AccelerationCorrectButtonContent2Kt.getAccelerationCorrectButtonContent2();

    public static final Function3<RowScope, Composer, Integer, Unit> fourthContent = CancelCorrectButtonContentKt.getCancelCorrectButtonContent();

    public static final Function3<RowScope, Composer, Integer, Unit> fifthContent = StartCalibrationButtonLabelKt.getStartCalibrationButtonLabel();

    /**
     * This value comes from a call to NextButton() rather than from a get-prefixed accessor, but
     * the field still holds the returned RowScope function.
     */
    public static final Function3<RowScope, Composer, Integer, Unit> sixthContent = NextButtonKt.NextButton();
}
