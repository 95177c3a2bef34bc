package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/**
 * One shared holder of the text field decorator, built once.
 */
public abstract class HeaderComposables {

    public static final Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> content = TextFieldDecoratorKt.getTextFieldDecorator();
}
