/*
 * Gathers ten shared button and text content pieces, all set once at class initialization. The
 * four RowScope functions come straight from their getters and run inside a Row. The other six
 * wrap a getter's block in a ComposableLambda through composableLambdaInstance, with a fixed key
 * and tracking off.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DetailComposables {

    public static final Function3<RowScope, Composer, Integer, Unit> firstContent = AddButtonTextKt.getAddButtonText();

    public static final Function3<RowScope, Composer, Integer, Unit> secondContent = DeleteTextButtonKt.getDeleteTextButton();

    /**
     * composableLambdaInstance takes the block as a plain object, so the block's parameter shape
     * comes from the getter and not from the ComposableLambda field type, which shows no arity.
     */
    public static final ComposableLambda thirdContent = ComposableLambdaKt.composableLambdaInstance(1099034256, false, NameTextComposableKt.getNameTextComposable());

    public static final ComposableLambda fourthContent = ComposableLambdaKt.composableLambdaInstance(-772827473, false, FlightNameTextKt.getFlightNameText());

    public static final ComposableLambda fifthContent = ComposableLambdaKt.composableLambdaInstance(1392732871, false, ComponentIdButtonContentKt.getComponentIdButtonContent());

    public static final ComposableLambda sixthContent = ComposableLambdaKt.composableLambdaInstance(2124908326, false, ComponentIdPreviewKt.getComponentIdPreview());

    public static final ComposableLambda seventhContent = ComposableLambdaKt.composableLambdaInstance(1969928584, false, HookCountTextKt.getHookCountText());

    public static final ComposableLambda eighthContent = ComposableLambdaKt.composableLambdaInstance(-1592863257, false, GripperHookCountTextKt.getGripperHookCountText());

    public static final Function3<RowScope, Composer, Integer, Unit> ninthContent = CancelButtonTextKt.getCancelButtonText();

    public static final Function3<RowScope, Composer, Integer, Unit> tenthContent = ConfirmButtonContent3Kt.getConfirmButtonContent3();
}
