// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.api

/** A set of message definitions, looked up by message id when frames are decoded. */
interface MavDialect {

    /** The companion for [messageId], or null when this dialect does not know it. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("resolveCompanionOrNull_WZ4Q5Ns")
    fun resolveCompanionOrNull(messageId: UInt): MavMessage.MavCompanion<MavMessage<*>>?
}

/**
 * A dialect made of its own messages plus the dialects it includes. Its own messages win over the included
 * ones; the included ones are searched in iteration order. The keys of [messages] are message ids; Java
 * callers, which cannot build kotlin.UInt keys, may pass any Number instead.
 */
abstract class AbstractMavDialect(
    private val dependencies: Set<MavDialect>,
    messages: Map<UInt, MavMessage.MavCompanion<MavMessage<*>>>,
) : MavDialect {

    private val byId: Map<UInt, MavMessage.MavCompanion<MavMessage<*>>> =
        (messages as Map<*, *>).entries.associate { (key, value) ->
            @Suppress("UNCHECKED_CAST")
            val companion = value as MavMessage.MavCompanion<MavMessage<*>>
            when (key) {
                is UInt -> key
                is Number -> key.toInt().toUInt()
                else -> companion.id
            } to companion
        }

    // Named explicitly so that Java subclasses see a real (non-bridge) implementation.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("resolveCompanionOrNull_WZ4Q5Ns")
    override fun resolveCompanionOrNull(messageId: UInt): MavMessage.MavCompanion<MavMessage<*>>? =
        byId[messageId] ?: dependencies.firstNotNullOfOrNull { it.resolveCompanionOrNull(messageId) }
}
