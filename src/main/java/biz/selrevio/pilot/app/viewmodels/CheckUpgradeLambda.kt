package biz.selrevio.pilot.app.viewmodels

import android.content.Context
import android.os.Build
import biz.selrevio.pilot.bu.common.intent.http.model.AndroidAppInfo
import biz.selrevio.pilot.bu.common.intent.http.model.DeviceType
import biz.selrevio.pilot.bu.common.intent.http.model.PlatformInfo
import biz.selrevio.pilot.bu.common.intent.http.model.PlatformType
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeResponseData
import biz.selrevio.pilot.airspace.database.CameraDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import errors.ErrorCode
import java.util.Locale

class CheckUpgradeLambda(
    private val context: Context,
    private val viewModel: AppViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** Written for the rebuild: the form its Java caller launches it in (the continuation argument is not used). */
    constructor(context: Context, viewModel: AppViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(context, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val model = Build.MODEL
        val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 128)
        // Falls back to an empty ID when the metadata has no such key.
        val sharedUserId = applicationInfo.metaData.getString("shared_user_id") ?: ""
        val language = Locale.getDefault().language
        val deviceType = DeviceType.APP
        val deviceId = CameraDatabase.getDeviceId(context)
        val platformInfo = PlatformInfo(Build.VERSION.SDK_INT, platformType = PlatformType.ANDROID, deviceModel = model)
        val version = "3.1.8.3"
        val appInfo = AndroidAppInfo(
            deviceType,
            3010803,
            version,
            language,
            deviceId,
            platformInfo,
            "com.example.groundcontrol",
            sharedUserId,
            "uav",
        )
        val data: UpgradeResponseData = viewModel.upgradeApi.getDeviceUpgradeInfo(appInfo)
        // Any code other than success leaves optionalState (the upgrade info) and flagState (a new
        // version) untouched, with no error surfaced.
        if (data.code == ErrorCode.SUCCESS.code) {
            val upgradeInfo = data.data
            if (upgradeInfo != null) {
                // Stored even when the URL is empty or the version is ignored.
                viewModel.optionalState.update { upgradeInfo }
                // flagState is only ever set to true here and never cleared. It needs a
                // non-empty URL and a version code the user has not ignored.
                if (upgradeInfo.url.length > 0 && viewModel.count != upgradeInfo.versionCode) {
                    viewModel.flagState.update { true }
                }
            }
        }
    }
}
