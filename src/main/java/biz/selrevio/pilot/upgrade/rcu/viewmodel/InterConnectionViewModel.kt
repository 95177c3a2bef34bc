/*
 * Holds the UI state for the remote controller's interconnection setting and sends changes to the
 * controller service. The init block fills a map of localized labels to interconnection options.
 * It then starts collectors that copy the controller's interconnection, relay, binding and channel
 * flows into read-only state flows. saveInterconnection sends a setting and waits on a deferred
 * that the controller completes with the result; a confirmed result also writes a fixed IP
 * configuration and a global setting. Each save sets lastSettingTime, which makes the
 * interconnection collector ignore controller updates for five seconds so they do not overwrite
 * the saved value. Every setter reports a success or failure analytics event.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.airspace.database.IpConfigDatabase
import biz.selrevio.pilot.bu.rcu.model.DeviceType
import biz.selrevio.pilot.bu.rcu.model.RcuChannel
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.pilot.network.rcu.util.IpConfig
import biz.selrevio.protocol.bu.rcu.BindingState
import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.PlaneMode
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import com.reebot.unigcs.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InterConnectionViewModel(
    private val repository: RcuRepository,
    private val context: Context,
    private val eventReporter: EventReportHandle
) : ViewModel() {
    /**
     * Used only through safe calls, so without a controller the collectors and requests here do
     * nothing.
     */
    private val rcuServiceController = repository.rcuServiceController

    /**
     * Never reassigned in this class, so channel names are always resolved for MK15.
     */
    private val deviceType = MutableStateFlow(DeviceType.MK15)
    private val _relayEnabledFlow = MutableStateFlow(false)
    val relayEnabledFlow: StateFlow<Boolean> = _relayEnabledFlow.asStateFlow()

    private val _selectedKeyFlow = MutableStateFlow<RCPhysicsEntity?>(null)
    val selectedKeyFlow: StateFlow<RCPhysicsEntity?> = _selectedKeyFlow.asStateFlow()

    private val _interconnectionFlow =
        MutableStateFlow(MultiInterconnection(InterconnectionMode.OFF, PlaneMode.MAIN))
    val interconnectionFlow: StateFlow<MultiInterconnection> = _interconnectionFlow.asStateFlow()

    private val _channelNameFlow = MutableStateFlow("")
    val channelNameFlow: StateFlow<String> = _channelNameFlow.asStateFlow()

    /**
     * Public and mutable as a plain field, so other code can write it as well as the binding
     * collector in init; bindingState is the read-only view.
     */
    @JvmField val bindingStateFlow = MutableStateFlow(BindingState.UNBOUND)
    val bindingState: StateFlow<BindingState> = bindingStateFlow.asStateFlow()

    private val _options =
        MutableStateFlow<SnapshotStateMap<String, MultiInterconnection>>(mutableStateMapOf())
    val options: StateFlow<SnapshotStateMap<String, MultiInterconnection>> = _options

    /**
     * Epoch millis of the last save attempt. At 0 the five-second filter in observeChanges lets
     * every update through until the first save.
     */
    private var lastSettingTime = 0L

    init {
        // Keys are localized strings, so two resources that resolve to the same text would
        // collapse into one entry.
        val optionMap = mutableStateMapOf(
            context.getString(
                R.string.rcu_inter_conn_off
            ) to MultiInterconnection(InterconnectionMode.OFF, PlaneMode.MAIN),
            context.getString(
                R.string.rcu_inter_conn_relay_main
            ) to MultiInterconnection(InterconnectionMode.RC_RELAY, PlaneMode.MAIN),
            context.getString(
                R.string.rcu_inter_conn_relay_vice
            ) to MultiInterconnection(InterconnectionMode.RC_RELAY, PlaneMode.VICE),
            context.getString(
                R.string.rcu_inter_conn_double_control_main
            ) to MultiInterconnection(InterconnectionMode.MULTI_CONTROL, PlaneMode.MAIN),
            context.getString(
                R.string.rcu_inter_conn_double_control_vice
            ) to MultiInterconnection(InterconnectionMode.MULTI_CONTROL, PlaneMode.VICE)
        )
        _options.update { optionMap }
        // The collectors start during construction, so state follows the controller from the
        // start.
        observeChanges()
        // Relay state is copied only on models other than these two; on them relayEnabledFlow
        // stays false.
        if (!isStandard94OrPro94Model() && !isStandard10InchA2Model()) {
            observeState()
        }
        // The return value is discarded; this class only sees interconnection values through the
        // collector in observeChanges.
        refreshInterconnection()
        viewModelScope.launch {
            launch {
                // Null emissions are skipped, so the last non-null binding state stays.
                rcuServiceController?.bindingState?.collect { value ->
                    if (value == null) return@collect
                    bindingStateFlow.value = value
                }
            }
            launch {
                rcuServiceController?.channelFlow?.collect { channel ->
                    if (channel == null) return@collect
                    // Null channels are skipped above, so the previous name stays; names always
                    // use the fixed device type.
                    _channelNameFlow.value = RcuChannel.getChannelName(
                        deviceType.value,
                        channel
                    )
                }
            }
        }
    }

    /**
     * Launched in viewModelScope so that non-suspending callers can trigger the request.
     */
    fun refreshInterconnection() {
        viewModelScope.launch {
            rcuServiceController?.getMultiInterconnection()
        }
    }

    /**
     * Only asks the service, when one exists, to enable its link; no state in this class is reset.
     */
    fun clear() {
        rcuServiceController?.service?.enableLink()
    }

    /**
     * Stores the key locally only and sends nothing to the controller. The catch also covers the
     * channel-name lookup and the success report, so a throw there is reported as a setting
     * failure.
     */
    fun setMultiInterconnectionKey(key: RCPhysicsEntity) {
        val eventType = RCEvent.EventType.MULTI_INTERCONNECTION_KEY_SET
        val targetValue = key.type.name
        val method = {
            _selectedKeyFlow.value = key
        }
        try {
            method()
            eventReporter.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf(
                        "key" to RcuChannel.getChannelName(deviceType.value, key)
                    )
                ),
                eventType.value
            )
        } catch (e: Exception) {
            eventReporter.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    params = mapOf(
                        "settingType" to "multi_interconnection_key_set",
                        "targetValue" to targetValue,
                        "errorCode" to e::class.java.simpleName,
                        "errorMsg" to e.message,
                    )
                ),
                RCEvent.EventType.SETTING_FAILED.value
            )
        }
    }

    /**
     * Returns the controller's result, or null when there is no controller or service. Exceptions
     * are reported, then rethrown.
     */
    suspend fun saveInterconnection(interconnection: MultiInterconnection, context: Context?): Boolean? {
        try {
            // These models keep the repeat settings of the current interconnection
            if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
                val interconnectionParams = interconnectionFlow.value
                // Mutates the caller's object in place. For example, a request with a null
                // repeatEnMode takes both repeat fields from the current value, even if its
                // repeatBindDestDev was set.
                if (interconnection.repeatEnMode == null || interconnection.repeatBindDestDev == null) {
                    interconnection.repeatEnMode = interconnectionParams.repeatEnMode
                    interconnection.repeatBindDestDev = interconnectionParams.repeatBindDestDev
                }
                // On these models supportFunctionType is always overwritten with the current
                // value.
                interconnection.supportFunctionType = interconnectionParams.supportFunctionType
            }
            val isDone = rcuServiceController?.let { controller ->
                controller.service ?: return@let null
                // The deferred must exist before the request is sent so the reply can complete it.
                // If nothing ever completes it, await suspends until the coroutine is cancelled.
                controller.multiInterconnectionResultDeferred = CompletableDeferred()
                controller.service?.setMultiInterconnection(interconnection)
                controller.multiInterconnectionResultDeferred?.await()
            }
            // Set even when isDone is null or false, so controller updates are ignored for five
            // seconds after every save that does not throw.
            lastSettingTime = System.currentTimeMillis()
            // The flow shows the requested value whatever the result was.
            _interconnectionFlow.update { interconnection }
            // Only a confirmed true result writes the IP and system settings.
            if (isDone == true) {
                applyInterconnection(interconnection, context)
            }
            // Success is reported whenever nothing threw, including null or false results.
            eventReporter.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf(
                        "connection" to (interconnection.mode?.name ?: "null"),
                        "plane" to (interconnection.planeMode?.name ?: "null"),
                        "repeatEnMode" to (interconnection.repeatEnMode?.name ?: "null"),
                        "repeatBindDestDev" to (interconnection.repeatBindDestDev?.name ?: "null"),
                    )
                ),
                RCEvent.EventType.MULTI_INTERCONNECTION_SET.value
            )
            return isDone
        } catch (e: Exception) {
            eventReporter.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    params = mapOf(
                        "settingType" to "multi_interconnection",
                        "targetValue" to ("${interconnection.mode?.name}:${interconnection.planeMode?.name}"),
                        "errorCode" to e::class.java.simpleName,
                        "errorMsg" to e.message,
                    )
                ),
                RCEvent.EventType.SETTING_FAILED.value
            )
            // Rethrown after reporting so callers still see the failure.
            throw e
        }
    }

    private fun observeChanges() {
        viewModelScope.launch {
            rcuServiceController?.interconnectionFlow?.collect { interconnection ->
                if (interconnection == null) return@collect
                // Example: with a save at t=10000 ms, an update at t=14000 is dropped because
                // 10000 > 9000. An update at t=15000 passes because 10000 > 10000 is false.
                if (lastSettingTime > System.currentTimeMillis() - 5000L) {
                    return@collect
                }
                // Dropped updates are not replayed, so the saved value stays until the first
                // emission after the window.
                _interconnectionFlow.value = interconnection
            }
        }
    }

    private fun observeState() {
        viewModelScope.launch {
            // Values are written without filtering, unlike the other collectors.
            rcuServiceController?.relayEnabledFlow?.collect { enabled ->
                _relayEnabledFlow.value = enabled
            }
        }
    }

    /**
     * Does nothing without a context.
     */
    private fun applyInterconnection(interconnection: MultiInterconnection, context: Context?) {
        if (context == null) return
        // This when is a statement with no else branch, so a null mode matches nothing and writes
        // nothing.
        when (interconnection.mode) {
            InterconnectionMode.RC_RELAY, InterconnectionMode.MULTI_CONTROL -> {
                // A plane mode other than MAIN or VICE saves no IP config but still writes the
                // global setting below.
                if (interconnection.planeMode == PlaneMode.MAIN) {
                    IpConfigDatabase.saveIpConfig(
                        context, IpConfig(
                            "192.168.144.20", "192.168.144.12"
                        )
                    )
                } else if (interconnection.planeMode == PlaneMode.VICE) {
                    IpConfigDatabase.saveIpConfig(
                        context, IpConfig(
                            "192.168.144.21", "192.168.144.13"
                        )
                    )
                }
                // Stores the enum ordinal, so reordering InterconnectionMode changes the stored
                // number. Writing Settings.Global needs a system-level permission; without it
                // putInt throws SecurityException, which reaches the catch in saveInterconnection.
                Settings.Global.putInt(
                    context.contentResolver,
                    "multi_conn_plane_type",
                    interconnection.mode.ordinal
                )
            }

            // OFF restores the same IP pair as MAIN.
            InterconnectionMode.OFF -> {
                IpConfigDatabase.saveIpConfig(
                    context, IpConfig(
                        "192.168.144.20", "192.168.144.12"
                    )
                )
                // Stores the literal 0 here rather than an ordinal.
                Settings.Global.putInt(
                    context.contentResolver, "multi_conn_plane_type", 0
                )
            }
        }
    }

    /**
     * Failures are reported but not rethrown, so callers cannot tell success from failure.
     */
    suspend fun setRelayStatus(enabled: Boolean) {
        val eventType = RCEvent.EventType.RELAY_STATUS_SET
        val targetValue = if (enabled) "enabled" else "disabled"
        // With no controller the lambda does nothing, and success is still reported.
        val method: suspend () -> Unit = {
            rcuServiceController?.setRelayStatus(enabled)
        }
        val settingType = "relay_status"
        try {
            method()
            eventReporter.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                    params = mapOf("enabled" to enabled)
                ),
                eventType.value
            )
        } catch (e: Exception) {
            eventReporter.reportEvent(
                RCEvent.AnalyticsEvent(
                    result = RCEvent.AnalyticsEvent.Result.FAIL,
                    params = mapOf(
                        "settingType" to settingType,
                        "targetValue" to targetValue,
                        "errorCode" to e::class.java.simpleName,
                        "errorMsg" to e.message,
                    )
                ),
                RCEvent.EventType.SETTING_FAILED.value
            )
        }
    }

}
