package biz.selrevio.pilot.business.camera.ui.operation.thirdparty;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Each field is built once when the class loads and is shared by every caller; each takes the
 * lambda of its content and an integer that differs from the others here.
 */
public abstract class ThirdPartyComposables {
    public static final Function3<ColumnScope, Composer, Integer, Unit> thirdPartyHeaderLambda
        = EmptyContentKt.getEmptyContent();

    public static final ComposableLambda thirdPartyBodyLambda
        = ComposableLambdaKt.composableLambdaInstance(
            928047874,
            false,
            SettingIconContentKt.getSettingIconContent()
        );

    public static final ComposableLambda thirdPartyFooterLambda
        = ComposableLambdaKt.composableLambdaInstance(
            462550507,
            false,
            FlipIconContentKt.getFlipIconContent()
        );

    public static final ComposableLambda thirdPartyActionLambda
        = ComposableLambdaKt.composableLambdaInstance(
            -1555890621,
            false,
            TakePictureIconContentKt.getTakePictureIconContent()
        );
}
