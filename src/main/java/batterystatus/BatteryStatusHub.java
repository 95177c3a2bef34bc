package batterystatus;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Written for the rebuild (missing from the first commit): FlyController's HIGH_LATENCY2 service, a list of
 * listeners (created on first use) that FlyController hands a copy of each such message. Nothing in the first
 * commit registers one. Only the members the code uses.
 */
public final class BatteryStatusHub {

    public final Lazy<CopyOnWriteArrayList<Object>> listeners = LazyKt.lazy(CopyOnWriteArrayList::new);
}
