/*
 * Each invoke returns a new random UUID from UUID.randomUUID.
 */
package biz.selrevio.pilot.ui.common.component

import java.util.UUID

/**
 * 生成uuid
 */
object UuidGenerator : () -> UUID {

    override fun invoke(): UUID {
        return UUID.randomUUID()
    }

}
