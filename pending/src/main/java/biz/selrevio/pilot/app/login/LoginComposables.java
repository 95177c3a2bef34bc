/*
 * Holds two shared content values, each built once at class load from a fixed integer key and a
 * singleton: loginScreenComposable wraps BackIconContent and loginDialogComposable wraps
 * SkipButtonContent.
 */
package biz.selrevio.pilot.app.login;

public abstract class LoginComposables
{
    public static final androidx.compose.runtime.internal.g_2 loginScreenComposable;
    public static final androidx.compose.runtime.internal.g_2 loginDialogComposable;
    
    static {
        final BackIconContent backIconContent = BackIconContent.INSTANCE;
        loginScreenComposable = new androidx.compose.runtime.internal.g_2(false, -1831164103, backIconContent);
        final SkipButtonContent skipButtonContent = SkipButtonContent.INSTANCE;
        loginDialogComposable = new androidx.compose.runtime.internal.g_2(false, -1656527385, skipButtonContent);
    }
}
