/*
 * Holds one process-wide observable login flag that starts as false; setLoginState writes it, and
 * Compose readers recompose when it changes. Under structural equality, setting an equal value is
 * ignored.
 */
package biz.selrevio.pilot.app.login;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class LoginState
{
    public static final LoginState INSTANCE;
    public static final MutableState<Boolean> loginState;
    
    static {
        INSTANCE = new LoginState();
        loginState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
    
    public static void setLoginState(final boolean value) {
        LoginState.loginState.setValue(value);
    }
}
