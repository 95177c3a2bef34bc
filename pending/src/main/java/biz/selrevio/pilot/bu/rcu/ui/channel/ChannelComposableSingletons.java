package biz.selrevio.pilot.bu.rcu.ui.channel;

import androidx.compose.runtime.internal.g_2;

/**
 * Built once in the static initializer and shared by every caller.
 */
public abstract class ChannelComposableSingletons {
    public static final g_2 emptyContentLambda;

    static {
        EmptyContent emptyContent = EmptyContent.INSTANCE;
        emptyContentLambda = new g_2(false, -102147413, emptyContent);
    }
}
