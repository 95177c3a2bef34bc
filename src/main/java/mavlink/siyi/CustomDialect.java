package mavlink.siyi;

import com.divpundir.mavlink.api.AbstractMavDialect;
import com.divpundir.mavlink.definitions.ardupilotmega.ArdupilotmegaDialect;

import definitions.SiyiMessages;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/*
  The key is mavlink msg id
 */
public final class CustomDialect extends AbstractMavDialect {
    public static final CustomDialect INSTANCE;

    public CustomDialect(Set set, Map map) {
        super(set, map);
    }

    static {
        // Each key is the MAVLink message id, and it must equal that
        // companion's getId: 14601 for SiyiSmartBatteryUseInfo and 14611 for SiyiEscFaultStatus. A
        // new message needs both a map entry here and a matching id in its companion.
        INSTANCE = new CustomDialect(SetsKt.setOf(ArdupilotmegaDialect.INSTANCE), MapsKt.mapOf(new Pair[]{
                new Pair(14601, SiyiSmartBatteryUseInfo.COMPANION),
                new Pair(14611, SiyiEscFaultStatus.COMPANION),
                // Added for the rebuild: messages the first commit reads but whose ids are not shown (placeholders,
                // see each class).
                new Pair(14602, mavlink.messages.SiyiBatHealthMessage.Companion),
                new Pair(14603, mavlink.messages.SiyiBattCapMessage.Companion),
                new Pair(14604, mavlink.messages.SiyiBatVoltageCurrentMessage.Companion),
                new Pair(14621, x5.IlluminatorStatusMessage.Companion),
                new Pair(14802, mavmessages.SensorDataMessage.COMPANION),
                new Pair(14801, SiyiMessages.SIYI_MESSAGE_COMPANION)
        }));
    }

    /**
     * Any two CustomDialect instances compare equal, whatever set and map they were constructed
     * with.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof CustomDialect;
        }
    }

    /**
     * The hash is a constant because every CustomDialect is equal to every other, so they must all
     * share one hash.
     */
    @Override
    public int hashCode() {
        return -1418128369;
    }

    @Override
    public String toString() {
        return "CustomDialect";
    }
}
