package biz.selrevio.pilot.app.login;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.y4;

import state.StateFactory;

public final class LoginState
{
    public static final LoginState INSTANCE;
    /**
     * Starts as false when the class loads. setLoginState overwrites it, and snapshot readers see
     * the new value.
     */
    public static final ParcelableSnapshotMutableState loginState;
    
    static {
        INSTANCE = new LoginState();
        loginState = StateFactory.createMutableState(Boolean.FALSE, y4.a);
    }
    
    public static void setLoginState(final boolean value) {
        LoginState.loginState.setValue(value);
    }
}
