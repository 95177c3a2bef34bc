/*
 * Holds twelve shared g_2 values, each built once in the static initializer when the class first
 * loads and then reused by every reader. Each one wraps the INSTANCE singleton of a content class
 * together with false and an integer key, and no two keys here are equal. Callers read the fields
 * directly, with no other state and no required call order.
 */
package biz.selrevio.pilot.business.camera.ui.setting;

public abstract class SettingComposables {

    /**
     * All twelve fields are final and static, so each is set only in the static block below and
     * cannot be replaced at run time.
     */
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda1;

    public static final androidx.compose.runtime.internal.g_2 settingItemLambda2;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda3;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda4;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda5;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda6;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda7;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda8;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda9;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda10;
    public static final androidx.compose.runtime.internal.g_2 settingItemLambda11;

    public static final androidx.compose.runtime.internal.g_2 settingItemLambda12;

    static {
        // Every call passes false first, then a key, then a content singleton; the twelve keys are
        // all distinct, including the negative ones.
        settingItemLambda1 = new androidx.compose.runtime.internal.g_2(false, -10281815, UrlExampleText.INSTANCE);
        settingItemLambda2 = new androidx.compose.runtime.internal.g_2(false, 383075598,
                ScaffoldContent.INSTANCE);
        settingItemLambda3 = new androidx.compose.runtime.internal.g_2(false, 1420492727,
                ClickableArrowContent.INSTANCE);
        settingItemLambda4 = new androidx.compose.runtime.internal.g_2(false, 1048440659,
                CaptureCancelClickContent.INSTANCE);
        settingItemLambda5 = new androidx.compose.runtime.internal.g_2(false, 1118504214,
                CancelTextButtonContent.INSTANCE);
        settingItemLambda6 = new androidx.compose.runtime.internal.g_2(false, -1282129196,
                RecordCancelClickContent.INSTANCE);
        settingItemLambda7 = new androidx.compose.runtime.internal.g_2(false, -335945553,
                GimbalResetContent.INSTANCE);
        settingItemLambda8 = new androidx.compose.runtime.internal.g_2(false, -260192588,
                ConfirmClickText.INSTANCE);
        settingItemLambda9 = new androidx.compose.runtime.internal.g_2(false, 1566657555,
                ClickTextContent.INSTANCE);
        settingItemLambda10 = new androidx.compose.runtime.internal.g_2(false, 1978338827,
                TextFieldContent.INSTANCE);
        settingItemLambda11 = new androidx.compose.runtime.internal.g_2(false, 425316660,
                LocalActuatorContent.INSTANCE);
        // The last field is assigned here, so once the static block finishes every field holds a
        // non-null g_2.
        settingItemLambda12 = new androidx.compose.runtime.internal.g_2(false, 1765859970,
                SwitchContent.INSTANCE);
    }
}
