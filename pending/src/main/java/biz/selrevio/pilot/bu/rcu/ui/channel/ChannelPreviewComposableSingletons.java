/*
 * Creates, once at class load, two shared static wrappers: one around the CancelButtonLabel
 * singleton and one around ConfirmButtonLabel. Each has its own fixed integer key and a false
 * flag.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel;

import androidx.compose.runtime.internal.g_2;

public abstract class ChannelPreviewComposableSingletons {
    public static final g_2 cancelButtonLabelLambda;
    public static final g_2 confirmButtonLabelLambda;

    static {
        CancelButtonLabel cancelButtonLabel = CancelButtonLabel.INSTANCE;
        cancelButtonLabelLambda = new g_2(false, -1828560384, cancelButtonLabel);
        ConfirmButtonLabel confirmButtonLabel = ConfirmButtonLabel.INSTANCE;
        confirmButtonLabelLambda = new g_2(false, 1308225271, confirmButtonLabel);
    }
}
