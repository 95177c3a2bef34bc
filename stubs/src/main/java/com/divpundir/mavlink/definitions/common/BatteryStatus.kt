// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message BATTERY_STATUS (id 147).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.BatteryStatus].
 */
data class BatteryStatus(
    @get:JvmName("getId")
    val id: UByte = 0u,
    val batteryFunction: MavEnumValue<MavBatteryFunction> = MavEnumValue.fromValue(0u),
    val type: MavEnumValue<MavBatteryType> = MavEnumValue.fromValue(0u),
    val temperature: Short = 0,
    val voltages: List<UShort> = emptyList(),
    val currentBattery: Short = 0,
    val currentConsumed: Int = 0,
    val energyConsumed: Int = 0,
    val batteryRemaining: Byte = 0,
    val timeRemaining: Int = 0,
    val chargeState: MavEnumValue<MavBatteryChargeState> = MavEnumValue.fromValue(0u),
    val voltagesExt: List<UShort> = emptyList(),
    val mode: MavEnumValue<MavBatteryMode> = MavEnumValue.fromValue(0u),
    val faultBitmask: MavBitmaskValue<MavBatteryFault> = MavBitmaskValue.fromValue(0u),
) : MavMessage<BatteryStatus> {
    override val instanceCompanion: MavMessage.MavCompanion<BatteryStatus> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UByte = 0u
        var batteryFunction: MavEnumValue<MavBatteryFunction> = MavEnumValue.fromValue(0u)
        var type: MavEnumValue<MavBatteryType> = MavEnumValue.fromValue(0u)
        var temperature: Short = 0
        var voltages: List<UShort> = emptyList()
        var currentBattery: Short = 0
        var currentConsumed: Int = 0
        var energyConsumed: Int = 0
        var batteryRemaining: Byte = 0
        var timeRemaining: Int = 0
        var chargeState: MavEnumValue<MavBatteryChargeState> = MavEnumValue.fromValue(0u)
        var voltagesExt: List<UShort> = emptyList()
        var mode: MavEnumValue<MavBatteryMode> = MavEnumValue.fromValue(0u)
        var faultBitmask: MavBitmaskValue<MavBatteryFault> = MavBitmaskValue.fromValue(0u)

        fun build(): BatteryStatus = BatteryStatus(
            id = id,
            batteryFunction = batteryFunction,
            type = type,
            temperature = temperature,
            voltages = voltages,
            currentBattery = currentBattery,
            currentConsumed = currentConsumed,
            energyConsumed = energyConsumed,
            batteryRemaining = batteryRemaining,
            timeRemaining = timeRemaining,
            chargeState = chargeState,
            voltagesExt = voltagesExt,
            mode = mode,
            faultBitmask = faultBitmask,
        )
    }

    companion object : MavMessage.MavCompanion<BatteryStatus> {
        /**
         * Unlike the library, whose generated companion holds the id and CRC extra as constants
         * and encodes each field in its own code, this stub reads both from this codec and hands
         * it all encoding.
         */
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.BatteryStatus::class.java,
            BatteryStatus::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): BatteryStatus = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): BatteryStatus = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): BatteryStatus = builder(builderAction)
    }
}
