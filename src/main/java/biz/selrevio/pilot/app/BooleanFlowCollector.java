/*
 * Singleton flow collector that writes each emitted value into the static Log2.enabled switch and
 * returns Unit without suspending; a value that is not a Boolean fails the cast.
 */
package biz.selrevio.pilot.app;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.log.Log2;

public final class BooleanFlowCollector implements FlowCollector {
    public static final BooleanFlowCollector INSTANCE = new BooleanFlowCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Log2.enabled = (Boolean) value;
        return Unit.INSTANCE;
    }
}
