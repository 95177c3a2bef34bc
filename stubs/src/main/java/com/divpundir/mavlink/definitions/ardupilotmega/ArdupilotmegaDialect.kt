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
        MagCalProgress.id to MagCalProgress,
        Wind.id to Wind,
    ),
)
