/*
 * Builds two shared g_2 instances once at class initialization, wrapping the more-icon and
 * clean-button content singletons, each with a false flag and its own fixed integer.
 */
package biz.selrevio.pilot.app.compose.topbar;

public abstract class TopBarComposables {
    public static final androidx.compose.runtime.internal.g_2 firstLambda;
    public static final androidx.compose.runtime.internal.g_2 secondLambda;

    static {
        MoreIconComposable moreIcon = MoreIconComposable.INSTANCE;
        firstLambda = new androidx.compose.runtime.internal.g_2(false, -737913702, moreIcon);
        CleanButtonContent cleanButton = CleanButtonContent.INSTANCE;
        secondLambda = new androidx.compose.runtime.internal.g_2(false, -2140484239, cleanButton);
    }
}
