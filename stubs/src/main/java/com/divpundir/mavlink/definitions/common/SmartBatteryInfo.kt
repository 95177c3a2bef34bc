// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message SMART_BATTERY_INFO (id 370).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.SmartBatteryInfo].
 */
data class SmartBatteryInfo(
    @get:JvmName("getId")
    val id: UByte = 0u,
    val batteryFunction: MavEnumValue<MavBatteryFunction> = MavEnumValue.fromValue(0u),
    val type: MavEnumValue<MavBatteryType> = MavEnumValue.fromValue(0u),
    val capacityFullSpecification: Int = 0,
    val capacityFull: Int = 0,
    @get:JvmName("getCycleCount")
    val cycleCount: UShort = 0u,
    val serialNumber: String = "",
    val deviceName: String = "",
    @get:JvmName("getWeight")
    val weight: UShort = 0u,
    @get:JvmName("getDischargeMinimumVoltage")
    val dischargeMinimumVoltage: UShort = 0u,
    @get:JvmName("getChargingMinimumVoltage")
    val chargingMinimumVoltage: UShort = 0u,
    @get:JvmName("getRestingMinimumVoltage")
    val restingMinimumVoltage: UShort = 0u,
    @get:JvmName("getChargingMaximumVoltage")
    val chargingMaximumVoltage: UShort = 0u,
    @get:JvmName("getCellsInSeries")
    val cellsInSeries: UByte = 0u,
    @get:JvmName("getDischargeMaximumCurrent")
    val dischargeMaximumCurrent: UInt = 0u,
    @get:JvmName("getDischargeMaximumBurstCurrent")
    val dischargeMaximumBurstCurrent: UInt = 0u,
    val manufactureDate: String = "",
) : MavMessage<SmartBatteryInfo> {
    override val instanceCompanion: MavMessage.MavCompanion<SmartBatteryInfo> get() = Companion

    /**
     * This stub leaves encoding to the shared codec. mavlink-kotlin's generated class writes each
     * field into its own buffer.
     */
    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        @get:JvmName("getId")
        @set:JvmName("setId")
        var id: UByte = 0u
        var batteryFunction: MavEnumValue<MavBatteryFunction> = MavEnumValue.fromValue(0u)
        var type: MavEnumValue<MavBatteryType> = MavEnumValue.fromValue(0u)
        var capacityFullSpecification: Int = 0
        var capacityFull: Int = 0
        @get:JvmName("getCycleCount")
        @set:JvmName("setCycleCount")
        var cycleCount: UShort = 0u
        var serialNumber: String = ""
        var deviceName: String = ""
        @get:JvmName("getWeight")
        @set:JvmName("setWeight")
        var weight: UShort = 0u
        @get:JvmName("getDischargeMinimumVoltage")
        @set:JvmName("setDischargeMinimumVoltage")
        var dischargeMinimumVoltage: UShort = 0u
        @get:JvmName("getChargingMinimumVoltage")
        @set:JvmName("setChargingMinimumVoltage")
        var chargingMinimumVoltage: UShort = 0u
        @get:JvmName("getRestingMinimumVoltage")
        @set:JvmName("setRestingMinimumVoltage")
        var restingMinimumVoltage: UShort = 0u
        @get:JvmName("getChargingMaximumVoltage")
        @set:JvmName("setChargingMaximumVoltage")
        var chargingMaximumVoltage: UShort = 0u
        @get:JvmName("getCellsInSeries")
        @set:JvmName("setCellsInSeries")
        var cellsInSeries: UByte = 0u
        @get:JvmName("getDischargeMaximumCurrent")
        @set:JvmName("setDischargeMaximumCurrent")
        var dischargeMaximumCurrent: UInt = 0u
        @get:JvmName("getDischargeMaximumBurstCurrent")
        @set:JvmName("setDischargeMaximumBurstCurrent")
        var dischargeMaximumBurstCurrent: UInt = 0u
        var manufactureDate: String = ""

        fun build(): SmartBatteryInfo = SmartBatteryInfo(
            id = id,
            batteryFunction = batteryFunction,
            type = type,
            capacityFullSpecification = capacityFullSpecification,
            capacityFull = capacityFull,
            cycleCount = cycleCount,
            serialNumber = serialNumber,
            deviceName = deviceName,
            weight = weight,
            dischargeMinimumVoltage = dischargeMinimumVoltage,
            chargingMinimumVoltage = chargingMinimumVoltage,
            restingMinimumVoltage = restingMinimumVoltage,
            chargingMaximumVoltage = chargingMaximumVoltage,
            cellsInSeries = cellsInSeries,
            dischargeMaximumCurrent = dischargeMaximumCurrent,
            dischargeMaximumBurstCurrent = dischargeMaximumBurstCurrent,
            manufactureDate = manufactureDate,
        )
    }

    companion object : MavMessage.MavCompanion<SmartBatteryInfo> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.SmartBatteryInfo::class.java,
            SmartBatteryInfo::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * This is the message id, distinct from the battery id field above. This stub reads it and
         * the CRC extra from the codec on each access, whereas mavlink-kotlin's generated
         * companion holds both as fixed values.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        /**
         * Decoding is passed whole to the codec here rather than read field by field as in
         * mavlink-kotlin.
         */
        override fun deserialize(bytes: ByteArray): SmartBatteryInfo = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): SmartBatteryInfo = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): SmartBatteryInfo = builder(builderAction)
    }
}
