/*
 * Keeps one ComposableLambda created at class load from AppComposableBody.INSTANCE, with a fixed
 * key and tracking off.
 */
package biz.selrevio.pilot.app;

public abstract class AppComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda composable;

    static {
        AppComposableBody body = AppComposableBody.INSTANCE;
        composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2065200417, false, body);
    }
}
