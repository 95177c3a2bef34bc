package x5

import com.divpundir.mavlink.api.MavMessage

/**
 * Written for the rebuild (missing from the first commit and from the MAVLink stand-in): the illuminator's
 * acknowledgement, which IlluminatorController receives and ignores. No field, id or layout of it is shown, so it
 * stands here only as the type the controller tests for.
 */
interface IlluminatorAckMessage : MavMessage<IlluminatorAckMessage>
