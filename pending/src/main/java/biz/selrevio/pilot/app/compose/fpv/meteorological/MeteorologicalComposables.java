package biz.selrevio.pilot.app.compose.fpv.meteorological;

/**
 * Shared instances built at class load, each wrapping a singleton INSTANCE with its own int key.
 */
public abstract class MeteorologicalComposables {
    public static final androidx.compose.runtime.internal.g_2 refreshButtonContent = new androidx.compose.runtime.internal.g_2(false, -816406799, RefreshButtonContent.INSTANCE);
    public static final androidx.compose.runtime.internal.g_2 clearButtonContent = new androidx.compose.runtime.internal.g_2(false, -689714086, ClearButtonContent.INSTANCE);
}
