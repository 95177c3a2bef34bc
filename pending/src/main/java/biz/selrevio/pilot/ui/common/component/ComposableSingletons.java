/*
 * Holds four static g_2 instances, each created once when the class loads from false, a fixed int
 * and the INSTANCE object of a different class, so every reader of a field gets the same shared
 * object.
 */
package biz.selrevio.pilot.ui.common.component;

import androidx.compose.runtime.internal.g_2;

/**
 * 单例组合表达式
 */
public abstract class ComposableSingletons {

    public static final g_2 actionLambda =
            new g_2(false, 1364432553,
                    TimestampContinuation.INSTANCE);

    public static final g_2 messageLambda =
            new g_2(false, 1689291794,
                    UserInfoContinuation.INSTANCE);

    public static final g_2 iconLambda =
            new g_2(false, -448030963,
                    UserInfoResponseType.INSTANCE);

    public static final g_2 backgroundLambda =
            new g_2(false, -537301244,
                    LoginContinuation.INSTANCE);

}
