/*
 * Holds eleven shared g_2 holders, each built once at class initialization from false, its own
 * fixed int and a singleton that no other field uses. The singletons cover several pieces: a first
 * parameter piece, an all-motors button and three single-motor button pieces. They also include an
 * all-servos button, four aileron button labels and an outlined text field decoration. When you
 * add a field, keep its int different from those already listed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

public abstract class ParameterComposables {

    public static final g_2 firstContent = new g_2(false, 670903570, FirstParameterContent.INSTANCE);

    public static final g_2 secondContent = new g_2(false, 973824686, AllMotorsButtonContent.INSTANCE);

    public static final g_2 thirdContent = new g_2(false, -760395005, MotorButtonText.INSTANCE);

    public static final g_2 fourthContent = new g_2(false, 465270788, MotorButtonContent2.INSTANCE);

    public static final g_2 fifthContent = new g_2(false, 1690936581, MotorTextButton.INSTANCE);

    public static final g_2 sixthContent = new g_2(false, 1179166967, AllServosButtonLabel.INSTANCE);

    public static final g_2 seventhContent = new g_2(false, 1344974958, LeftAileronButtonLabel.INSTANCE);

    public static final g_2 eighthContent = new g_2(false, 1191201903, RightAileronButtonContent.INSTANCE);

    public static final g_2 ninthContent = new g_2(false, -1960374354, RightTailAileronButtonLabel.INSTANCE);

    public static final g_2 tenthContent = new g_2(false, -1532684955, LeftTailAileronButtonContent.INSTANCE);

    public static final g_2 eleventhContent = new g_2(false, 772481615, OutlinedTextFieldDecoration.INSTANCE);
}
