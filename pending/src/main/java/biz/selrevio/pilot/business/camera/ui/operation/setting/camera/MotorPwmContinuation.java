package biz.selrevio.pilot.business.camera.ui.operation.setting.camera;

import androidx.compose.runtime.internal.g_2;

/**
 * Holds seven values built once when the class loads, so every caller shares the same instances.
 */
public abstract class MotorPwmContinuation {
    public static final g_2 cameraEndButtonLambda;
    public static final g_2 noSdCardIconLambda;
    public static final g_2 saveButtonContentLambda;
    public static final g_2 saveButtonLambda;
    public static final g_2 startButtonContentLambda;
    public static final g_2 zoomCalibrationNextButtonLambda;
    public static final g_2 zoomLensButtonContentLambda;

    static {
        SaveButton saveButton = SaveButton.INSTANCE;
        boolean z = false;
        // z is false, the same as the literal false passed to the other entries. Each entry is
        // given its own distinct integer.
        saveButtonLambda = new g_2(z, -977806454, saveButton);
        SaveButtonContent saveButtonContent = SaveButtonContent.INSTANCE;
        saveButtonContentLambda = new g_2(z, 366646338, saveButtonContent);
        ZoomLensButtonContent zoomLensButtonContent = ZoomLensButtonContent.INSTANCE;
        zoomLensButtonContentLambda = new g_2(z, 690217383, zoomLensButtonContent);
        StartButtonContent startButtonContent = StartButtonContent.INSTANCE;
        startButtonContentLambda = new g_2(z, -380843838, startButtonContent);
        ZoomCalibrationNextButton zoomCalibrationNextButton = ZoomCalibrationNextButton.INSTANCE;
        zoomCalibrationNextButtonLambda = new g_2(false, 939486905, zoomCalibrationNextButton);
        CameraEndButton cameraEndButton = CameraEndButton.INSTANCE;
        cameraEndButtonLambda = new g_2(z, -1266155462, cameraEndButton);
        NoSdCardIcon noSdCardIcon = NoSdCardIcon.INSTANCE;
        noSdCardIconLambda = new g_2(false, 92049027, noSdCardIcon);
    }
}
