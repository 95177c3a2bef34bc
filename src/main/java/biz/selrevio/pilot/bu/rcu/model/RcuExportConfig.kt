/*
 * Holds an RCU's exported settings as one immutable value. Metadata, stick, data transfer,
 * buttons, dial wheels and control protection are required, while channel, PWM map and system may
 * be null and the five later sections default to null.
 */
package biz.selrevio.pilot.bu.rcu.model

data class RcuExportConfig(
    val version: Int = 1,
    val metadata: ConfigMetadata,
    val channel: List<ChannelConfig>?,
    val stick: StickConfig,
    val dataTransfer: DataTransferConfig,
    val buttons: List<ButtonConfig>,
    val dialWheels: List<DialWheelConfig>,
    val pwmMap: List<PwmMapConfig>?,
    val controlProtect: ControlProtectConfig,
    val system: SystemConfig?,
    val outputMode: OutputModeConfig? = null,
    val airPlaneMode: AirPlaneModeConfig? = null,
    val externalSdkConnect: ExternalSdkConnectConfig? = null,
    val usbAConnect: UsbAConnectConfig? = null,
    val imageTrans: ImageTransConfig? = null
)
