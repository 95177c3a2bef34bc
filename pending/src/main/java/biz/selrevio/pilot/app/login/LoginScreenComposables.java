/*
 * Holds one shared content value, built once at class load from a fixed key and the
 * BackArrowIconContent singleton.
 */
package biz.selrevio.pilot.app.login;

public abstract class LoginScreenComposables
{
    public static final androidx.compose.runtime.internal.g_2 loginRouteComposable;
    
    static {
        final BackArrowIconContent backArrowIconContent = BackArrowIconContent.INSTANCE;
        loginRouteComposable = new androidx.compose.runtime.internal.g_2(false, 1474651032, backArrowIconContent);
    }
}
