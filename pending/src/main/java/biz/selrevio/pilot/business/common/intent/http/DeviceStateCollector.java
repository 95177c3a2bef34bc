/*
 * Stores each value a flow emits into the shared EventReportHandle and logs it under the tag
 * "EventReportHandle". The index given at construction picks the target field: deviceInfo or
 * uniqueInfo. Each collector must therefore be attached to a flow that emits the matching type.
 */
package biz.selrevio.pilot.business.common.intent.http;

import biz.selrevio.protocol.bu.rcu.DeviceInfo;
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo;

import kotlinx.coroutines.flow.FlowCollector;
import app.log.Log2;

public final class DeviceStateCollector implements FlowCollector {
    // 0 stores the device info, any other value the RC unique info.
    public final int index;
    public final EventReportHandle target;

    public DeviceStateCollector(EventReportHandle eventReportHandle, int i) {
        this.index = i;
        this.target = eventReportHandle;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        int i = this.index;
        u8.d0_2 unit = u8.d0_2.a;
        Log2 logger = Log2.INSTANCE;
        EventReportHandle eventReportHandle = this.target;
        // A newer value always overwrites the field. A value of the other type fails its cast with
        // ClassCastException before anything is stored.
        switch (i) {
            case 0:
                eventReportHandle.deviceInfo = (DeviceInfo) obj;
                Log2.print(logger, "current deviceInfo: " + eventReportHandle.deviceInfo, "EventReportHandle", 4);
                return unit;
            default:
                eventReportHandle.uniqueInfo = (DeviceUniqueInfo) obj;
                Log2.print(logger, "current rcuUniqueInfo: " + eventReportHandle.uniqueInfo, "EventReportHandle", 4);
                return unit;
        }
    }
}
