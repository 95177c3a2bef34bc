/*
 * Asks the upgrade API whether a newer app build exists and maps the returned code onto the view
 * model's update state. The request is an AndroidAppInfo built from the device model, the app
 * meta-data value under "shared_user_id", the default locale language and a device id. A success
 * with a non-empty URL stores the upgrade info and marks an update as due. The other known codes
 * set the latest or unknown state. Toasts and the check flag are used only when checkByUser is
 * true, so background checks stay silent.
 */
package biz.selrevio.pilot.app.viewmodels

import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import biz.selrevio.pilot.bu.common.intent.http.model.AndroidAppInfo
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.PlatformInfo
import biz.selrevio.pilot.bu.common.intent.http.model.PlatformType
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import biz.selrevio.pilot.airspace.database.CameraDatabase
import com.reebot.unigcs.R
import java.util.Locale
import errors.ErrorCode

/**
 * 检查应用升级的协程体
 */
class CheckUpgradeContinuation(
    private val viewModel: AppSettingViewModel,
    private val checkByUser: Boolean
) {
    suspend operator fun invoke() {
        val model = Build.MODEL
        // The !! makes a null context fail here, before any request is sent.
        val applicationInfo = viewModel.context!!.packageManager.getApplicationInfo(viewModel.context.packageName, PackageManager.GET_META_DATA)
        // Uses an empty serial when the meta-data key is absent.
        val sn = applicationInfo.metaData.getString("shared_user_id", "")
        val language = Locale.getDefault().language
        val androidAppInfo = AndroidAppInfo(
            DeviceType.APP,
            3010803,
            "3.1.8.3",
            language,
            CameraDatabase.getDeviceId(viewModel.context),
            PlatformInfo(Build.VERSION.SDK_INT, platformType = PlatformType.ANDROID, deviceModel = model),
            "com.example.groundstation",
            sn,
            "uav",
        )

        val upgradeResponse = viewModel.upgradeApi.getDeviceUpgradeInfo(androidAppInfo)
        // A code not listed below leaves every value unchanged and shows nothing.
        when (upgradeResponse.code) {
            ErrorCode.SUCCESS.code -> {
                // A success with no data or an empty URL changes nothing, so the previous update
                // state stays.
                if (upgradeResponse.data != null && upgradeResponse.data?.url?.isNotEmpty() == true) {
                    val upgradeResponseData = upgradeResponse.data
                    viewModel.upgradeInfo.value = upgradeResponseData
                    viewModel._updateAvailable.value = UpdateAvailable.UPDATE_NOW
                    if (checkByUser) viewModel.checkFlag.value = true
                }
            }
            ErrorCode.CURRENT_VERSION_ALREADY_LATEST.code -> {
                viewModel._updateAvailable.value = UpdateAvailable.LATEST_VERSION
                if (checkByUser) Toast.makeText(viewModel.context, R.string.current_version_latest, Toast.LENGTH_SHORT).show()
            }
            ErrorCode.CURRENT_DEVICE_NOT_EXIST.code -> {
                viewModel._updateAvailable.value = UpdateAvailable.UN_KNOW
                if (checkByUser) Toast.makeText(viewModel.context, R.string.current_device_not_exist, Toast.LENGTH_SHORT).show()
            }
            ErrorCode.ERROR.code -> {
                viewModel._updateAvailable.value = UpdateAvailable.UN_KNOW
                if (checkByUser) Toast.makeText(viewModel.context, R.string.server_connection_exception, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
