package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * Ten holders, each created once at class initialization and shared by all readers. Names give
 * position only, so pairing a field with another singleton changes what that slot shows.
 */
public abstract class DetailComposables {

    public static final g_2 firstContent = new g_2(false, 1805713419, AddButtonText.INSTANCE);

    public static final g_2 secondContent = new g_2(false, -948418906, DeleteTextButton.INSTANCE);

    public static final g_2 thirdContent = new g_2(false, 1099034256, NameTextComposable.INSTANCE);

    public static final g_2 fourthContent = new g_2(false, -772827473, FlightNameText.INSTANCE);

    public static final g_2 fifthContent = new g_2(false, 1392732871, ComponentIdButtonContent.INSTANCE);

    public static final g_2 sixthContent = new g_2(false, 2124908326, ComponentIdPreview.INSTANCE);

    public static final g_2 seventhContent = new g_2(false, 1969928584, HookCountText.INSTANCE);

    public static final g_2 eighthContent = new g_2(false, -1592863257, GripperHookCountText.INSTANCE);

    public static final g_2 ninthContent = new g_2(false, 427277514, CancelButtonText.INSTANCE);

    public static final g_2 tenthContent = new g_2(false, -1721175231, ConfirmButtonContent3.INSTANCE);
}
