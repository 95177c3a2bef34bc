// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.definitions.ardupilotmega

import com.divpundir.mavlink.api.AbstractMavDialect
import com.divpundir.mavlink.definitions.common.CommonDialect

/**
 * The ARDUPILOTMEGA dialect as far as this app uses it: the messages it sends or reads, on top of CommonDialect.
 */
object ArdupilotmegaDialect : AbstractMavDialect(
    setOf(CommonDialect),
    mapOf(
        EscTelemetry1To4.id to EscTelemetry1To4,
        EscTelemetry5To8.id to EscTelemetry5To8,
        EscTelemetry9To12.id to EscTelemetry9To12,
        MagCalProgress.id to MagCalProgress,
        Wind.id to Wind,
    ),
)
