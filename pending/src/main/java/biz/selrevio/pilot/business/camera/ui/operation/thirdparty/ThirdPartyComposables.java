package biz.selrevio.pilot.business.camera.ui.operation.thirdparty;

/**
 * Each field is built once when the class loads and is shared by every caller; each takes the
 * INSTANCE singleton of its content class and an integer that differs from the others here.
 */
public abstract class ThirdPartyComposables {
    public static final androidx.compose.runtime.internal.g_2 thirdPartyHeaderLambda
        = new androidx.compose.runtime.internal.g_2(
            false,
            -1096066269,
            EmptyContent.INSTANCE
        );

    public static final androidx.compose.runtime.internal.g_2 thirdPartyBodyLambda
        = new androidx.compose.runtime.internal.g_2(
            false,
            928047874,
            SettingIconContent.INSTANCE
        );

    public static final androidx.compose.runtime.internal.g_2 thirdPartyFooterLambda
        = new androidx.compose.runtime.internal.g_2(
            false,
            462550507,
            FlipIconContent.INSTANCE
        );

    public static final androidx.compose.runtime.internal.g_2 thirdPartyActionLambda
        = new androidx.compose.runtime.internal.g_2(
            false,
            -1555890621,
            TakePictureIconContent.INSTANCE
        );
}
