/*
 * Supplies five shared content functions, read from their getters at class initialization: a
 * compass info header for a lazy list item, then correct, cancel and start-calibration button
 * contents. Their receiver types fix where each may run: firstContent inside a lazy list item and
 * the other four inside a Row.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;

/**
 * Holds five content singletons. Each is set once when the class initializes and is shared by
 * every use after that.
 */
public abstract class FlightSettingComposables {

    public static final Function3<LazyItemScope, Composer, Integer, Unit> firstContent = CompassInfoHeaderKt.getCompassInfoHeader();

    public static final Function3<RowScope, Composer, Integer, Unit> secondContent = CorrectButtonContent2Kt.getCorrectButtonContent2();

    public static final Function3<RowScope, Composer, Integer, Unit> thirdContent = AccelerationCancelButtonKt.getAccelerationCancelButton();

    public static final Function3<RowScope, Composer, Integer, Unit> fourthContent = CancelButtonContent4Kt.getCancelButtonContent4();

    public static final Function3<RowScope, Composer, Integer, Unit> fifthContent = StartCalibrationButtonKt.getStartCalibrationButton();
}
