package biz.selrevio.pilot.app;

public abstract class AppComposables {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final androidx.compose.runtime.internal.g_2 composable;

    static {
        AppComposableBody body = AppComposableBody.INSTANCE;
        composable = new androidx.compose.runtime.internal.g_2(false, -2065200417, body);
    }
}
