// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.definitions.minimal

import com.divpundir.mavlink.api.AbstractMavDialect

/**
 * The MINIMAL dialect as far as this app uses it: the messages it sends or reads.
 */
object MinimalDialect : AbstractMavDialect(
    setOf(),
    mapOf(
        Heartbeat.id to Heartbeat,
    ),
)
