/*
 * Builds one shared g_2 instance at class initialization, wrapping the LocateIconContent singleton
 * with a false flag and a fixed integer.
 */
package biz.selrevio.pilot.app.compose.telemetry;

public abstract class ComposeLambdaHolder {
    public static final androidx.compose.runtime.internal.g_2 composableLambda;

    static {
        LocateIconContent locateIconComposable = LocateIconContent.INSTANCE;
        composableLambda = new androidx.compose.runtime.internal.g_2(false, 1899819679, locateIconComposable);
    }
}
