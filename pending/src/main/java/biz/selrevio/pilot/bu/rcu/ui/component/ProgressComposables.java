/*
 * Holds three shared static content instances, each created once at class load from a fixed
 * integer key, a false flag and a singleton content object, so every reader gets the same
 * instance.
 */
package biz.selrevio.pilot.bu.rcu.ui.component;

@SuppressWarnings("all")
public abstract class ProgressComposables {
    public static final androidx.compose.runtime.internal.g_2 checkingLambda = new androidx.compose.runtime.internal.g_2(false, 1248257120, ConfirmButtonLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 downloadingLambda = new androidx.compose.runtime.internal.g_2(false, 1441613516, CheckingTextLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 upgradingLambda = new androidx.compose.runtime.internal.g_2(false, -1773811733, LoadingIndicatorContent.INSTANCE);
}
