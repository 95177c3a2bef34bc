/*
 * Creates, once at class load, a shared ComposableLambda wrapping the EmptyContent singleton,
 * using a fixed key and with tracking turned off.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChannelComposableSingletons {
    public static final ComposableLambda emptyContentLambda;

    static {
        EmptyContent emptyContent = EmptyContent.INSTANCE;
        emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(-102147413, false, emptyContent);
    }
}
