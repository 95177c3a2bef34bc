/*
 * Holds nineteen g_2 instances as static final fields, each built once when the class is
 * initialized from the flag false, its own integer and the INSTANCE singleton of one content
 * class. Code elsewhere reads these fields instead of building a new g_2 each time, so every
 * reader gets the same object. The class is abstract and declares no constructor or methods, so it
 * serves only as a holder.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

// Cached composable lambda instances.
public abstract class FlightSettingComposableLambdas {
    /**
     * Every field below follows this pattern of false, an integer, then a singleton's INSTANCE,
     * and no two fields here share either the integer or the singleton.
     */
    public static final g_2 itemComposable1 = new g_2(false, -489758616, CancelButtonContent.INSTANCE);
    public static final g_2 itemComposable2 = new g_2(false, 1838118982, StickyHeaderContent.INSTANCE);
    public static final g_2 itemComposable3 = new g_2(false, 1602041722, CloseButtonContent2.INSTANCE);
    public static final g_2 itemComposable4 = new g_2(false, 1622329009, WriteButtonText.INSTANCE);
    public static final g_2 itemComposable5 = new g_2(false, 147747149, OkButtonContent.INSTANCE);
    public static final g_2 itemComposable6 = new g_2(false, 896647597, OldPasswordLabel.INSTANCE);
    public static final g_2 itemComposable7 = new g_2(false, 1244063656, PasswordInputLabel.INSTANCE);
    public static final g_2 itemComposable8 = new g_2(false, -1828643503, PasswordConfirmButtonContent.INSTANCE);
    public static final g_2 itemComposable9 = new g_2(false, 1675236014, CancelButtonText3.INSTANCE);
    public static final g_2 itemComposable10 = new g_2(false, -430369257, ConfirmButtonText2.INSTANCE);
    public static final g_2 itemComposable11 = new g_2(false, 1511958636, PasswordInputField.INSTANCE);
    public static final g_2 itemComposable12 = new g_2(false, 1802962086, CancelButtonContent2.INSTANCE);
    public static final g_2 itemComposable13 = new g_2(false, -758812643, ConfirmButtonContent.INSTANCE);
    public static final g_2 itemComposable14 = new g_2(false, 1707082849, CancelButtonContent3.INSTANCE);
    public static final g_2 itemComposable15 = new g_2(false, -1371703016, WriteButtonContent.INSTANCE);
    public static final g_2 itemComposable16 = new g_2(false, -83027248, EditIconComposable.INSTANCE);
    public static final g_2 itemComposable17 = new g_2(false, -251653529, EditIcon.INSTANCE);
    public static final g_2 itemComposable18 = new g_2(false, -1582474572, CancelButtonText2.INSTANCE);
    public static final g_2 itemComposable19 = new g_2(false, 619315343, ConfirmButtonContent2.INSTANCE);
}
