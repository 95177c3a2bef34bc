package biz.selrevio.pilot.bu.rcu.ui.component;

@SuppressWarnings("all")
public abstract class ResultComposables {
    /**
     * Created once at class load and shared; each pairs its own fixed integer with a singleton.
     */
    public static final androidx.compose.runtime.internal.g_2 resultLambda = new androidx.compose.runtime.internal.g_2(false, 724498970, EmptyContent.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 failureLambda = new androidx.compose.runtime.internal.g_2(false, 296911779, PlaceholderContent.INSTANCE);
}
