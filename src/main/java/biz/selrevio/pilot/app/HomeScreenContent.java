package biz.selrevio.pilot.app;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written for the rebuild (missing from the first commit): the content HomeActivity sets, built with
 * the activity: the launcher's themed splash (HomeThemedContent), with its device check and its
 * hand-over to MainActivity.
 */
public final class HomeScreenContent implements Function2<Composer, Integer, Unit> {
    public final HomeActivity activity;

    public HomeScreenContent(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        HomeThemedContentKt.HomeThemedContent(activity, composer, 0);
        return Unit.INSTANCE;
    }
}
