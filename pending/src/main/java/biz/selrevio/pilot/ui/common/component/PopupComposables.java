/*
 * Holds one static g_2, built once at class load around CheckVerifyCodeContinuation.INSTANCE and
 * shared by every reader.
 */
package biz.selrevio.pilot.ui.common.component;

import androidx.compose.runtime.internal.g_2;

/**
 * Compose 单例 lambda 持有类
 */
public abstract class PopupComposables {
    public static final g_2 popupContentLambda
            = new g_2(false, 593018205,
            CheckVerifyCodeContinuation.INSTANCE);
}
