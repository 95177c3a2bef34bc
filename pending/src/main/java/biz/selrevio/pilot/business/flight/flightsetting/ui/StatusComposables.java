/*
 * Holds seven shared g_2 holders, each built once at class initialization from false, its own
 * fixed int and one singleton. Three wrap correct-button and RC calibration button or completion
 * text, and the other four wrap singletons named as empty content.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

public abstract class StatusComposables {

    public static final g_2 firstContent = new g_2(false, 46466521, CorrectButtonContent3.INSTANCE);

    public static final g_2 secondContent = new g_2(false, -1344843806, RcCalibrationButtonLabel.INSTANCE);

    public static final g_2 thirdContent = new g_2(false, -1556728747, RcCalibrationCompleteText.INSTANCE);

    public static final g_2 fourthContent = new g_2(false, 1466584112, EmptyComposable.INSTANCE);

    public static final g_2 fifthContent = new g_2(false, -1159523609, EmptyPreviewContent.INSTANCE);

    public static final g_2 sixthContent = new g_2(false, 1123767945, EmptyContent.INSTANCE);

    public static final g_2 seventhContent = new g_2(false, -65778515, EmptyComposable2.INSTANCE);
}
