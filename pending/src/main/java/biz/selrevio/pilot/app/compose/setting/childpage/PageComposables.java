package biz.selrevio.pilot.app.compose.setting.childpage;

import androidx.compose.runtime.internal.g_2;

/**
 * The single field is created once at class load and then shared.
 */
public abstract class PageComposables {
    public static final g_2 pageComposable = new g_2(false, 1798559455, DeleteIconContent.INSTANCE);

}
