/*
 * Holds the settings screen's state as private mutable flows, each exposed read-only, and keeps
 * several of them in step with AppPreferences by collecting its flows in coroutines that init
 * starts. Init also starts the overseas flight-controller auto-activation, the region check, a
 * silent upgrade check and, on some models, the remote-controller serial feed, each in its own
 * coroutine. The region check writes its answer to the DataStore rather than to _chinaMainland, so
 * the new value only reaches chinaMainland through the chinaMainlandFlow collector. The UI's calls
 * start short coroutines in viewModelScope, so they return before their work is done.
 */
package biz.selrevio.pilot.app.viewmodels

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.activation.ActivationController
import biz.selrevio.pilot.app.compose.setting.SettingItem
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType
import biz.selrevio.pilot.bu.flight.airroute.usecase.ActivationUseCase
import biz.selrevio.pilot.bu.flight.airroute.usecase.ChinaMainlandDetectResult
import biz.selrevio.pilot.bu.flight.airroute.usecase.IsInChinaMainlandUseCase
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.pilot.preferences.AppPreferences
import biz.selrevio.pilot.preferences.ChinaMainlandWriter
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository
import alarm.alert.BroadcastSetting
import alarm.alert.CustomAlarmConfig
import app.flight.FlightStateHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.log.Log2
import o4.Manufacturer
import app.ui.screens.isStandard10InchA2Model
import app.ui.screens.isStandard94OrPro94Model
import app.map.MapReadyStateTracker
import app.logfile.AreaUnit
import app.logfile.BatteryDisplayType
import app.logfile.CoordinateUnit
import app.logfile.SpeedUnit
import app.logfile.StatusEnum

class AppSettingViewModel(
    internal val userPreferencesRepository: AppPreferences,
    private val rcuRepository: SIYISerialRcuConnRepository,
    internal val flyControlRepository: FlyControlRepository,
    internal val upgradeApi: UpgradeApi,
    internal val eventReportHandle: EventReportHandle,
    private val activationUseCase: ActivationUseCase,
    private val isInChinaMainlandUseCase: IsInChinaMainlandUseCase,
    internal val context: Context?) : ViewModel() {
    /** The download progress (0..1) that CallbackAdapter writes from its percentage callbacks. */
    @JvmField
    val downloadProgress = MutableStateFlow<Any?>(0f)

    private var syncJob: Job? = null
    private var missionJob: Job? = null
    /**
     * Used by autoActivateOverseasIfNeeded when set; when null, that method looks the controller
     * up from the fly controller on each call without storing it here.
     */
    internal var activationController: ActivationController? = null
    /**
     * Guard set for the length of one activation attempt and cleared in a finally block, so a call
     * that arrives during its delays, such as one from refreshActivationState, returns early
     * instead of activating a second time.
     */
    private var autoActivating = false

    val appVersion = "3.1.8.3"
    val companyInfo: StateFlow<CompanyInfo> = MutableStateFlow(CompanyInfo()).asStateFlow()
    private val _manufacturer = MutableStateFlow(Manufacturer.AMAP)
    val manufacturer: StateFlow<Manufacturer> = _manufacturer.asStateFlow()
    val mapReadyState = MapReadyStateTracker.readyState

    private val _enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = _enabled.asStateFlow()

    private val _profile = MutableStateFlow(false)
    val profile: StateFlow<Boolean> = _profile.asStateFlow()

    private val _menuSelect: MutableStateFlow<SettingItem> =
        MutableStateFlow(SettingItem.FLIGHT_CONTROL)
    val menuSelect: StateFlow<SettingItem> by lazy { _menuSelect.asStateFlow() }

    private val _tag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val tag: StateFlow<Boolean> = _tag.asStateFlow()
    private val _device: MutableStateFlow<String?> = MutableStateFlow(null)
    val device: StateFlow<String?> = _device.asStateFlow()

    private val _speedUnit: MutableStateFlow<SpeedUnit> =
        MutableStateFlow(SpeedUnit.MS)
    val speedUnit: StateFlow<SpeedUnit> by lazy { _speedUnit.asStateFlow() }

    private val _temperatureUnit: MutableStateFlow<StatusEnum> =
        MutableStateFlow(StatusEnum.CELSIUS)
    val temperatureUnit: StateFlow<StatusEnum> by lazy { _temperatureUnit.asStateFlow() }

    private val _areaUnit: MutableStateFlow<AreaUnit> =
        MutableStateFlow(AreaUnit.SQUARE_METER)
    val areaUnit: StateFlow<AreaUnit> by lazy { _areaUnit.asStateFlow() }

    private val _coordinateUnit: MutableStateFlow<CoordinateUnit> =
        MutableStateFlow(CoordinateUnit.DECIMAL)
    val coordinateUnit: StateFlow<CoordinateUnit> by lazy { _coordinateUnit.asStateFlow() }

    private val _batteryDisplayType: MutableStateFlow<BatteryDisplayType> =
        MutableStateFlow(BatteryDisplayType.ONE)
    val batteryDisplayType: StateFlow<BatteryDisplayType> = _batteryDisplayType.asStateFlow()


    private val _speechConfig: MutableStateFlow<SpeechConfig> =
        MutableStateFlow(SpeechConfig())
    val speechConfig: StateFlow<SpeechConfig> = _speechConfig.asStateFlow()

    private val _keyValue: MutableStateFlow<String> = MutableStateFlow("")
    val keyValue: StateFlow<String> = _keyValue.asStateFlow()

    internal val _updateAvailable: MutableStateFlow<UpdateAvailable> =
        MutableStateFlow(UpdateAvailable.UN_KNOW)
    val updateAvailable: StateFlow<UpdateAvailable> = _updateAvailable.asStateFlow()

    // Written by CheckUpgradeContinuation: the upgrade the server offered, and whether a check the
    // user started found one.
    internal val upgradeInfo = MutableStateFlow<biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo?>(null)
    internal val checkFlag = MutableStateFlow(false)

    private val _alarmTag: MutableStateFlow<String?> =
        MutableStateFlow(null)
    val alarmTag: StateFlow<String?> = _alarmTag.asStateFlow()

    private val _stamp: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val stamp: StateFlow<Boolean> = _stamp.asStateFlow()

    private val _maxDistance = MutableStateFlow(DroneTrackMaxDistanceType.FIVE_HUNDRED_METER)
    val maxDistance: StateFlow<DroneTrackMaxDistanceType> = _maxDistance.asStateFlow()

    private val _keyValue2 = MutableStateFlow(0f)

    /**
     * Taken directly from activationUseCase, which checkRealName calls with the serial and UAS
     * model.
     */
    val realNameStatusInfo = activationUseCase.realNameStatusInfo

    /**
     * Starts true and maps a null preference to true. While it is true, auto-activation returns at
     * once and speechEnabled stays true.
     */
    private val _chinaMainland = MutableStateFlow(true)
    val chinaMainland: StateFlow<Boolean> = _chinaMainland.asStateFlow()

    private val _autoActivate = MutableStateFlow(false)
    val autoActivate: StateFlow<Boolean> = _autoActivate.asStateFlow()

    /**
     * True when in China mainland or when auto-activate is on; for example, outside China with
     * autoActivate false it gives false. It reads true until a subscriber arrives, and the
     * upstream keeps running for 5000 ms after the last subscriber leaves.
     */
    val speechEnabled: StateFlow<Boolean> = combine(chinaMainland, autoActivate) { inChina, autoAct ->
        inChina || autoAct
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = true)

    /**
     * Three states: null when the flight controller is not connected (set by
     * refreshActivationState), true once activation is confirmed, and false when auto-activation
     * finishes without the controller reporting activation.
     */
    internal val _activationState = MutableStateFlow<Boolean?>(null)
    val activationState: StateFlow<Boolean?> = _activationState.asStateFlow()

    /**
     * Set to true only when region detection had no network and the preferences hold no cached
     * region.
     */
    private val _fallback = MutableStateFlow(false)
    val fallback: StateFlow<Boolean> = _fallback.asStateFlow()

    /**
     * Each job gets its own launch, so a collect that runs on does not hold back the steps after
     * it.
     */
    init {
        viewModelScope.launch {
            autoActivateOverseasIfNeeded()
        }
        viewModelScope.launch {
            checkChinaMainland()
        }
        viewModelScope.launch {
            userPreferencesRepository.speedUnit.collect { _speedUnit.value = it }
        }
        viewModelScope.launch {
            userPreferencesRepository.speechConfig.collect { _speechConfig.value = it }
        }
        viewModelScope.launch {
            userPreferencesRepository.chinaMainlandFlow.collect { _chinaMainland.value = it ?: true }
        }
        viewModelScope.launch {
            // updateAvailable stays UN_KNOW until the silent upgrade check answers.
            CheckUpgradeContinuation(this@AppSettingViewModel, false).invoke()
        }
        // Only these models feed the serial into keyValue; on others keyValue stays empty and
        // checkRealName returns early.
        if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
            viewModelScope.launch {
                rcuRepository.rcuUniqueInfo.collect { _keyValue.value = it.serialNumber.orEmpty() }
            }
        }
    }

    /**
     * Reads _chinaMainland at the moment it runs, and that value is true until the
     * chinaMainlandFlow collector has delivered one. A later call through refreshActivationState
     * sees the stored region.
     */
    private suspend fun autoActivateOverseasIfNeeded() {
        Log2.debug("autoActivateOverseasIfNeeded _isInChinaMainland: ${_chinaMainland.value}", TAG_REGION)
        if (_chinaMainland.value) return // Only auto-activate outside China mainland
        // Requires flyControlRepository to be a MavFlyControlRepository; with any other
        // implementation this cast throws.
        val repository = flyControlRepository as MavFlyControlRepository
        if (!repository.connectionStatusFlow.value) return // FC not connected
        if (autoActivating) return

        // Uses the stored controller first, then the fly controller's activation service, and
        // returns quietly when neither is available.
        val controller = activationController
            ?: repository.getFlyController()?.let { (it as FlyController).activationService.value as ActivationController }
            ?: return

        // An already activated controller only updates the state; activate is not called again.
        if (controller.isActivationEnabled()) {
            _activationState.value = true
            return
        }

        // FC not activated → auto-activate
        autoActivating = true
        try {
            Log2.debug("Overseas auto-activation: FC not activated, activating...", "AppSettingViewModel")
            controller.activate()
            delay(500)

            // 等待 FC 完成激活（retry 3 times）
            var retries = 0
            var activated = false
            while (retries < 3) {
                if (controller.isActivationEnabled()) {
                    activated = true
                    break
                }
                delay(500)
                retries++
            }

            if (activated) {
                _activationState.value = true
                Log2.debug("Overseas auto-activation: success", "AppSettingViewModel")
            } else {
                // One more check after the last delay, so an activation that lands during the
                // final wait still gives true.
                _activationState.value = controller.isActivationEnabled()
                Log2.debug("Overseas auto-activation: finished, state=${_activationState.value}", "AppSettingViewModel")
            }
        } finally {
            // Runs even when the coroutine is cancelled or activate throws, so the guard never
            // stays set.
            autoActivating = false
        }
    }

    /**
     * IN_CHINA and OUT_OF_CHINA persist the region through ChinaMainlandWriter. NO_NETWORK keeps
     * any cached region as it is, and any other result changes nothing.
     */
    private suspend fun checkChinaMainland() {
        Log2.debug("drone startup: begin region check", TAG_REGION)

        val result = isInChinaMainlandUseCase.detect()
        Log2.debug("detect result: $result", TAG_REGION)

        when (result) {
            ChinaMainlandDetectResult.IN_CHINA -> {
                userPreferencesRepository.dataStore.edit(ChinaMainlandWriter(true))
            }
            ChinaMainlandDetectResult.OUT_OF_CHINA -> {
                userPreferencesRepository.dataStore.edit(ChinaMainlandWriter(false))
            }
            ChinaMainlandDetectResult.NO_NETWORK -> {
                // No network: use the cached region; without one, raise the fallback flag.
                val cached = userPreferencesRepository.getChinaMainland()
                Log2.debug("cached: $cached", TAG_REGION)
                // A non-null cached region is left as stored, and chinaMainland already reflects
                // it through its collector.
                if (cached == null) {
                    _fallback.value = true
                }
            }
            else -> { }
        }
    }

    /**
     * Checks the real-name status for the current flight's UAS model and the serial in [keyValue].
     */
    fun checkRealName(forceCheck: Boolean) {
        // Returns without calling the use case when there is no current flight or the serial is
        // blank, for example on models that never fill keyValue.
        val flight = FlightStateHolder.currentFlight() ?: return
        val sn = _keyValue.value
        if (sn.isBlank()) return
        if (FlightStateHolder.currentFlight() == null) return
        activationUseCase.checkRealNameStatus(sn, flight.uasModel, forceCheck)
    }

    /**
     * When connected, reruns the auto-activation check, which leaves the state unchanged if one is
     * already in progress or the region is China mainland. When disconnected, it clears the state
     * to null.
     */
    fun refreshActivationState() {
        if ((flyControlRepository as MavFlyControlRepository).connectionStatusFlow.value) {
            viewModelScope.launch {
                autoActivateOverseasIfNeeded()
            }
        } else {
            _activationState.value = null
        }
    }

    // True when no saved custom broadcast equals the given one.
    fun isNewCustomBroadcast(config: CustomAlarmConfig): Boolean {
        // Only name, threshold, type, condition and template are compared, so configs that differ
        // in enable or isNew still count as the same entry. The list is copied before searching, and an
        // empty list makes every config new.
        return _speechConfig.value.customBroadcastList.toList().firstOrNull {
            it.name == config.name && it.threshold == config.threshold && it.type == config.type &&
                it.condition == config.condition && it.template == config.template
        } == null
    }

    /**
     * Returns at once; the save runs in viewModelScope and is cancelled with the ViewModel.
     */
    fun saveCustomBroadcast(config: CustomAlarmConfig, index: Int?) {
        viewModelScope.launch {
            customBroadcastSaver(index, config)
        }
    }

    /**
     * Emitting to a MutableStateFlow does not suspend, and a value equal to the current one does
     * not notify collectors again.
     */
    fun updateMenuSelect(menuSelect: SettingItem) {
        viewModelScope.launch {
            _menuSelect.emit(menuSelect)
        }
    }

    /**
     * The preference write is asynchronous; any state that depends on it changes only after the
     * write completes.
     */
    fun updateBroadcastSetting(settingBroadcastType: BroadcastSetting, enabled: Boolean) {
        viewModelScope.launch {
            userPreferencesRepository.setBroadcastEnabled(settingBroadcastType, enabled)
        }
    }

    companion object {
        /**
         * Log tag shared by the region check and the auto-activation entry log.
         */
        private const val TAG_REGION = "IsInChinaLand"
    }
}
