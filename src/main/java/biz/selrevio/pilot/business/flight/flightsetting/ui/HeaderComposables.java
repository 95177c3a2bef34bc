package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * One shared holder wrapping the text field decorator, built once.
 */
public abstract class HeaderComposables {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-2087417508, false, TextFieldDecoratorKt.getTextFieldDecorator());
}
