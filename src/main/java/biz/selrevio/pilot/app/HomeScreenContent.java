package biz.selrevio.pilot.app;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Written for the rebuild (missing from the first commit): the content HomeActivity sets, built with
 * the activity. It composes the same root as MainActivity's setContent: the app theme around the
 * surface that holds the home screen (ThemeLambda).
 */
public final class HomeScreenContent implements Function2<Composer, Integer, Unit> {
    public HomeScreenContent(HomeActivity activity) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        return ((Function2<Composer, Integer, Unit>) (Object) ThemeLambdaKt.getThemeLambda()).invoke(composer, changed);
    }
}
