/*
 * Holds two static ComposableLambda instances made with composableLambdaInstance, each from a
 * fixed key, a false flag and a singleton content object, created once and shared by every caller.
 */
package biz.selrevio.pilot.bu.rcu.ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

@SuppressWarnings("all")
public abstract class ResultComposables {
    public static final ComposableLambda resultLambda = ComposableLambdaKt.composableLambdaInstance(724498970, false, EmptyContent.INSTANCE);
    public static final ComposableLambda failureLambda = ComposableLambdaKt.composableLambdaInstance(296911779, false, PlaceholderContent.INSTANCE);
}
