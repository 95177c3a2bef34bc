/*
 * Holds two static wrappers, built once at class load, around the cancel and confirm button
 * contents, each with its own fixed integer argument.
 */
package biz.selrevio.pilot.gnss.ui;

import androidx.compose.runtime.internal.g_2;

public abstract class GnssComposeLambdas {
    public static final g_2 firstComposableLambda = new g_2(false, -1038228070, CancelButtonContent.INSTANCE);
    public static final g_2 secondComposableLambda = new g_2(false, -1904413117, ConfirmButtonContent.INSTANCE);
}
