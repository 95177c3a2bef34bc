package biz.selrevio.protocol.bu.rcu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfo(
    var deviceName: String? = null,
    var deviceType: String? = null,
    var rcuVer: String? = null,
    var skyEndVer: String? = null,
    var rcuImtVer: String? = null,
    var rcuImtType: RcuImtType? = null,
    var skyEndImtVer: String? = null,
    var date: Long? = null,
    var rcuImtModel: String? = null,
    var rcuModel: String? = null,
    var skyEndModel: String? = null,
    var rcuFirmwareType: FirmwareType? = null,
    var skyFirmwareType: FirmwareType? = null,
    var rcuBootloader: String? = null,
    var skyEndBootloader: String? = null,
) : Parcelable
