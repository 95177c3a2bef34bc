/*
 * Holds one listener list per holder, built on first read by the shared factory and handed out as
 * a CopyOnWriteArrayList.
 */
package app.holder2;

import java.util.concurrent.CopyOnWriteArrayList;

import flightsetting.ui.ComposeTextUtils;

import biz.selrevio.core.flycontrol.controller.microservices.mission.ListenerListFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConcurrentListHolder {
    // The list is created on first access.
    public final Lazy listeners = LazyKt.lazy(ListenerListFactory.INSTANCE);

    /**
     * The cast needs the factory to yield a CopyOnWriteArrayList, or ClassCastException is thrown.
     */
    public final CopyOnWriteArrayList getListeners() {
        return (CopyOnWriteArrayList) listeners.getValue();
    }
}
