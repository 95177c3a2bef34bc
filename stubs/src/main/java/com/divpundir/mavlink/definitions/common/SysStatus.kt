// Stand-in written for this project: replacement of the unserved mavlink-kotlin library (generated from the io.dronefleet.mavlink field layout).
package com.divpundir.mavlink.definitions.common

import com.divpundir.mavlink.api.MavBitmaskValue
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.MessageCodec

/**
 * MAVLink message SYS_STATUS (id 1).
 * Properties keep the definition's field order; the id, CRC extra and wire layout are taken at run time from
 * [io.dronefleet.mavlink.common.SysStatus].
 */
data class SysStatus(
    val onboardControlSensorsPresent: MavBitmaskValue<MavSysStatusSensor> = MavBitmaskValue.fromValue(0u),
    val onboardControlSensorsEnabled: MavBitmaskValue<MavSysStatusSensor> = MavBitmaskValue.fromValue(0u),
    val onboardControlSensorsHealth: MavBitmaskValue<MavSysStatusSensor> = MavBitmaskValue.fromValue(0u),
    @get:JvmName("getLoad")
    val load: UShort = 0u,
    @get:JvmName("getVoltageBattery")
    val voltageBattery: UShort = 0u,
    val currentBattery: Short = 0,
    val batteryRemaining: Byte = 0,
    @get:JvmName("getDropRateComm")
    val dropRateComm: UShort = 0u,
    @get:JvmName("getErrorsComm")
    val errorsComm: UShort = 0u,
    @get:JvmName("getErrorsCount1")
    val errorsCount1: UShort = 0u,
    @get:JvmName("getErrorsCount2")
    val errorsCount2: UShort = 0u,
    @get:JvmName("getErrorsCount3")
    val errorsCount3: UShort = 0u,
    @get:JvmName("getErrorsCount4")
    val errorsCount4: UShort = 0u,
    val onboardControlSensorsPresentExtended: MavBitmaskValue<MavSysStatusSensorExtended> = MavBitmaskValue.fromValue(0u),
    val onboardControlSensorsEnabledExtended: MavBitmaskValue<MavSysStatusSensorExtended> = MavBitmaskValue.fromValue(0u),
    val onboardControlSensorsHealthExtended: MavBitmaskValue<MavSysStatusSensorExtended> = MavBitmaskValue.fromValue(0u),
) : MavMessage<SysStatus> {
    override val instanceCompanion: MavMessage.MavCompanion<SysStatus> get() = Companion

    override fun serializeV1(): ByteArray = codec.serializeV1(this)

    override fun serializeV2(): ByteArray = codec.serializeV2(this)

    class Builder {
        var onboardControlSensorsPresent: MavBitmaskValue<MavSysStatusSensor> = MavBitmaskValue.fromValue(0u)
        var onboardControlSensorsEnabled: MavBitmaskValue<MavSysStatusSensor> = MavBitmaskValue.fromValue(0u)
        var onboardControlSensorsHealth: MavBitmaskValue<MavSysStatusSensor> = MavBitmaskValue.fromValue(0u)
        @get:JvmName("getLoad")
        @set:JvmName("setLoad")
        var load: UShort = 0u
        @get:JvmName("getVoltageBattery")
        @set:JvmName("setVoltageBattery")
        var voltageBattery: UShort = 0u
        var currentBattery: Short = 0
        var batteryRemaining: Byte = 0
        @get:JvmName("getDropRateComm")
        @set:JvmName("setDropRateComm")
        var dropRateComm: UShort = 0u
        @get:JvmName("getErrorsComm")
        @set:JvmName("setErrorsComm")
        var errorsComm: UShort = 0u
        @get:JvmName("getErrorsCount1")
        @set:JvmName("setErrorsCount1")
        var errorsCount1: UShort = 0u
        @get:JvmName("getErrorsCount2")
        @set:JvmName("setErrorsCount2")
        var errorsCount2: UShort = 0u
        @get:JvmName("getErrorsCount3")
        @set:JvmName("setErrorsCount3")
        var errorsCount3: UShort = 0u
        @get:JvmName("getErrorsCount4")
        @set:JvmName("setErrorsCount4")
        var errorsCount4: UShort = 0u
        var onboardControlSensorsPresentExtended: MavBitmaskValue<MavSysStatusSensorExtended> = MavBitmaskValue.fromValue(0u)
        var onboardControlSensorsEnabledExtended: MavBitmaskValue<MavSysStatusSensorExtended> = MavBitmaskValue.fromValue(0u)
        var onboardControlSensorsHealthExtended: MavBitmaskValue<MavSysStatusSensorExtended> = MavBitmaskValue.fromValue(0u)

        fun build(): SysStatus = SysStatus(
            onboardControlSensorsPresent = onboardControlSensorsPresent,
            onboardControlSensorsEnabled = onboardControlSensorsEnabled,
            onboardControlSensorsHealth = onboardControlSensorsHealth,
            load = load,
            voltageBattery = voltageBattery,
            currentBattery = currentBattery,
            batteryRemaining = batteryRemaining,
            dropRateComm = dropRateComm,
            errorsComm = errorsComm,
            errorsCount1 = errorsCount1,
            errorsCount2 = errorsCount2,
            errorsCount3 = errorsCount3,
            errorsCount4 = errorsCount4,
            onboardControlSensorsPresentExtended = onboardControlSensorsPresentExtended,
            onboardControlSensorsEnabledExtended = onboardControlSensorsEnabledExtended,
            onboardControlSensorsHealthExtended = onboardControlSensorsHealthExtended,
        )
    }

    companion object : MavMessage.MavCompanion<SysStatus> {
        @Suppress("DEPRECATION")
        private val codec = MessageCodec(
            io.dronefleet.mavlink.common.SysStatus::class.java,
            SysStatus::class.java,
            Builder::class.java,
            { (it as Builder).build() },
        )

        /**
         * Each read of id and of crcExtra below calls into the codec, whereas the library's
         * generated companion returns both as fixed constants.
         */
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getId_pVg5ArA")
        override val id: UInt get() = codec.id

        override val crcExtra: Byte get() = codec.crcExtra

        override fun deserialize(bytes: ByteArray): SysStatus = codec.deserialize(bytes)

        fun builder(builderAction: Builder.() -> Unit): SysStatus = Builder().apply(builderAction).build()

        operator fun invoke(builderAction: Builder.() -> Unit): SysStatus = builder(builderAction)
    }
}
