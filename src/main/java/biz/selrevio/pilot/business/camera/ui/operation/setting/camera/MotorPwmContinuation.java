/*
 * Collects, once at class load, six row-scoped content lambdas from their getter classes into
 * static fields, and wraps a no-SD-card icon lambda as a ComposableLambda. Because class
 * initialization runs once, each field keeps the instance its getter returned at that moment, and
 * every reader shares that instance.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class MotorPwmContinuation {
    /**
     * The type taking RowScope, Composer and Integer to Unit is the form Compose gives content
     * placed inside a Row, with the Integer carrying change flags.
     */
    public static final Function3<RowScope, Composer, Integer, Unit> cameraEndButtonLambda;
    public static final ComposableLambda noSdCardIconLambda;
    public static final Function3<RowScope, Composer, Integer, Unit> saveButtonContentLambda;
    public static final Function3<RowScope, Composer, Integer, Unit> saveButtonLambda;
    public static final Function3<RowScope, Composer, Integer, Unit> startButtonContentLambda;
    public static final Function3<RowScope, Composer, Integer, Unit> zoomCalibrationNextButtonLambda;
    public static final Function3<RowScope, Composer, Integer, Unit> zoomLensButtonContentLambda;

    static {
        Function3<RowScope, Composer, Integer, Unit> saveButton = SaveButtonKt.getSaveButton();
        boolean z = false;
        saveButtonLambda = saveButton;
        Function3<RowScope, Composer, Integer, Unit> saveButtonContent = SaveButtonContentKt.getSaveButtonContent();
        saveButtonContentLambda = saveButtonContent;
        Function3<RowScope, Composer, Integer, Unit> zoomLensButtonContent = ZoomLensButtonContentKt.getZoomLensButtonContent();
        zoomLensButtonContentLambda = zoomLensButtonContent;
        Function3<RowScope, Composer, Integer, Unit> startButtonContent = StartButtonContentKt.getStartButtonContent();
        startButtonContentLambda = startButtonContent;
        Function3<RowScope, Composer, Integer, Unit> zoomCalibrationNextButton = ZoomCalibrationNextButtonKt.getZoomCalibrationNextButton();
        zoomCalibrationNextButtonLambda = zoomCalibrationNextButton;
        Function3<RowScope, Composer, Integer, Unit> cameraEndButton = CameraEndButtonKt.getCameraEndButton();
        cameraEndButtonLambda = cameraEndButton;
        // The icon getter returns a Function2 rather than a Function3, as this content has no row
        // receiver.
        Function2 noSdCardIcon = NoSdCardIconKt.getNoSdCardIcon();
        // Only the icon is wrapped, under a fixed key and with tracking off; the other fields
        // store their getters' results as they are.
        noSdCardIconLambda = ComposableLambdaKt.composableLambdaInstance(92049027, false, noSdCardIcon);
    }
}
