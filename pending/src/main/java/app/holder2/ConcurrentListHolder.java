package app.holder2;

import java.util.concurrent.CopyOnWriteArrayList;

import flightsetting.ui.ComposeTextUtils;

import u8.ParamRepository;

public final class ConcurrentListHolder {
    // The list is created on first access.
    public final ParamRepository listeners = ComposeTextUtils.lazy(ListenerListFactory.INSTANCE);

    /**
     * The cast only holds if ListenerListFactory.INSTANCE produces a CopyOnWriteArrayList; any
     * other value fails here.
     */
    public final CopyOnWriteArrayList getListeners() {
        return (CopyOnWriteArrayList) listeners.getValue();
    }
}
