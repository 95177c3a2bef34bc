/*
 * Holds three shared instances of g_2, each created once in the static initializer from the
 * matching body singleton, the flag false and its own integer constant.
 */
package biz.selrevio.pilot.app;

public abstract class AppComposableLambdas {
    public static final androidx.compose.runtime.internal.g_2 composableFirst;
    public static final androidx.compose.runtime.internal.g_2 composableSecond;
    public static final androidx.compose.runtime.internal.g_2 composableThird;

    static {
        // Class initialization runs this block once, before any field can be read, so every reader
        // sees the same three objects.
        FirstComposableBody firstBody = FirstComposableBody.INSTANCE;
        composableFirst = new androidx.compose.runtime.internal.g_2(false, -917011041, firstBody);
        SecondComposableBody secondBody = SecondComposableBody.INSTANCE;
        composableSecond = new androidx.compose.runtime.internal.g_2(false, 213232324, secondBody);
        ThirdComposableBody thirdBody = ThirdComposableBody.INSTANCE;
        composableThird = new androidx.compose.runtime.internal.g_2(false, 1315297348, thirdBody);
    }
}
