package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

/**
 * One shared holder wrapping the text field decorator, built once.
 */
public abstract class HeaderComposables {

    public static final g_2 content = new g_2(false, -2087417508, TextFieldDecorator.INSTANCE);
}
