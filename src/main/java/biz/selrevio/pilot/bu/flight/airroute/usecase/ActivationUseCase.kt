/*
 * Queries a device's real-name registration status and reports activation and deactivation to a
 * server through ActivationApi, running each request as a coroutine on one IO scope. The latest
 * known status is published through a StateFlow that callers observe. A successful status query
 * replaces that value, and a successful deactivation rewrites it to CANCELLED while keeping the
 * previous reason. Server error codes become localized toast messages through resolveErrorMessage,
 * and the two report methods also pass a success flag to the caller's callback on the main thread.
 * updateCheckInfo is the automatic entry point and stops starting queries once one has finished.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase

import errors.ErrorCode
import android.content.Context
import android.widget.Toast
import app.log.Log2
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.business.common.intent.http.ActivationApi
import biz.selrevio.pilot.bu.common.intent.http.model.ActivateReportData
import biz.selrevio.pilot.bu.common.intent.http.model.DeActiveReportData
import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatus
import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatusInfo
import biz.selrevio.pilot.bu.common.intent.http.model.RealNameStatusResponse
import com.reebot.unigcs.BuildConfig
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ActivationUseCase(
    private val activationApi: ActivationApi,
    private val application: Context,
) {
    /**
     * Every network call runs on this IO scope; toasts and callbacks are switched to
     * Dispatchers.Main inside each coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // 是否已经查询过
    var hasCheckedRealNameAndActivation = false

    // 实名状态信息
    private val _realNameStatusInfo = MutableStateFlow<RealNameStatusInfo?>(null)
    /**
     * Stays null until a successful query returns non-null data, or until a deactivation succeeds.
     */
    val realNameStatusInfo: StateFlow<RealNameStatusInfo?> = _realNameStatusInfo.asStateFlow()


    private fun resolveErrorMessage(code: Int): String {

        // Any code not listed here, including unknown codes, falls back to the generic
        // command-failure text.
        val errorRes: Int = when (code) {
            ErrorCode.UOM_REQUEST_PARAM_ERROR.code -> R.string.uom_request_param_error
            ErrorCode.UOM_BAD_REQUEST.code -> R.string.uom_bad_request
            ErrorCode.UOM_REQUEST_TOO_FREQUENT.code -> R.string.uom_request_too_frequent
            ErrorCode.UOM_REGISTRATION_STATUS_NOT_NORMAL.code -> R.string.uom_registration_status_not_normal
            ErrorCode.UOM_TOKEN_NOT_FOUND.code -> R.string.uom_token_not_found
            ErrorCode.UOM_DEVICE_NOT_ACTIVE_CANNOT_DEACTIVATE.code -> R.string.uom_device_not_active_cannot_deactivate
            ErrorCode.UOM_REGISTRATION_STATUS_NOT_NORMAL_CANNOT_DEACTIVATE.code -> R.string.uom_registration_status_not_normal_cannot_deactivate
            ErrorCode.UOM_ILLEGAL_STATUS.code -> R.string.uom_illegal_status
            else -> R.string.flight_control_command_fail
        }
        return application.getString(errorRes)
    }

    fun updateCheckInfo(latLng: LatLng, sn: String,uasModel: String) {
        // For example, with flavor "uav", a point for which isOutOfChinaLand is false, and no
        // finished query, this starts a silent query with refreshByUser false; any other flavor or
        // an outside point does nothing.
        if (BuildConfig.FLAVOR == "uav" && !latLng.isOutOfChinaLand() && !hasCheckedRealNameAndActivation) {
            checkRealNameStatus(sn,uasModel, false)
        }
    }

    fun checkRealNameStatus(sn: String, uasModel: String, refreshByUser: Boolean = false) {

        scope.launch {
            val result: RealNameStatusResponse =
                activationApi.getRegisterStatus(sn, uasModel, uasModel)
            if (result.code == ErrorCode.SUCCESS.code) {
                val resultData = result.data
                // A success response with null data leaves the published status unchanged, but a
                // user-triggered refresh still shows the completion toast.
                resultData?.let {
                    val tmpStatusInfo = RealNameStatusInfo(
                        status = RealNameStatus.fromValue(resultData.value),
                        reason = resultData.name
                    )
                    _realNameStatusInfo.value = tmpStatusInfo
                }
                // Only user-triggered refreshes show toasts, so automatic checks stay silent on
                // both success and failure.
                if (refreshByUser) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            application,
                            application.getString(R.string.flight_refresh_complete),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                if (refreshByUser) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(application, resolveErrorMessage(result.code), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            // This is reached for error codes too, so an automatic check that got an error
            // response still blocks later automatic checks; it is skipped only if
            // getRegisterStatus throws.
            hasCheckedRealNameAndActivation = true
        }
    }



    /**
     * 上报激活
     */
    fun reportActiveStateToServe(sn: String, callback: (Boolean) -> Unit) {
        scope.launch {
            val reportData = ActivateReportData(sn)
            val result = activationApi.reportActivate(reportData)
            // The toast, the callback and the log all run on the main thread, so the callback may
            // touch UI directly.
            withContext(Dispatchers.Main) {
                if (result.code == ErrorCode.SUCCESS.code) {
                    Toast.makeText(
                        application,
                        application.getString(R.string.flight_active_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    callback.invoke(true)
                } else {
                    Toast.makeText(
                        application,
                        resolveErrorMessage(result.code),
                        Toast.LENGTH_SHORT
                    ).show()
                    callback.invoke(false)
                }
                Log2.debug(
                    "reportActiveStateToServe, SN:$sn, result:$result",
                    "ActivationUseCase"
                )
            }
        }
    }

    fun reportDeActiveStateToServe(deActiveReportData: DeActiveReportData, callback: (Boolean) -> Unit) {
        scope.launch() {
            val result = activationApi.reportDeActivate(deActiveReportData)
            withContext(Dispatchers.Main) {
                if (result.code == ErrorCode.SUCCESS.code) {
                    // The status is forced to CANCELLED, and the earlier reason is kept, or ""
                    // when no status was known before.
                    _realNameStatusInfo.update { curRealNameStatusInfo ->
                        RealNameStatusInfo(RealNameStatus.CANCELLED, curRealNameStatusInfo?.reason?:"")
                    }
                    Toast.makeText(
                        application,
                        application.getString(R.string.flight_deactive_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    callback.invoke(true)
                }else {
                    Toast.makeText(
                        application,
                        resolveErrorMessage(result.code),
                        Toast.LENGTH_SHORT
                    ).show()
                    callback.invoke(false)
                }
                Log2.debug(
                    "reportDeActiveStateToServe, deActiveReportData:$deActiveReportData, result:$result",
                    "ActivationUseCase"
                )
            }
        }
    }

    companion object {
        const val TAG = "ActivationUseCase"
    }
}
