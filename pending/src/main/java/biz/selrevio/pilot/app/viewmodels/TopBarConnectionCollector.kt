/*
 * Turns each connection-state value into a flow and emits all of it into the given collector. On
 * connect, it takes the battery, navigation, heartbeat, command-bus, camera, gimbal, parameter and
 * ESC controllers from the fly-control repository, stores them on the TopBarViewModel and
 * registers the view model's listeners. It then loads the flight-message translation table from
 * assets and merges two sources: battery readings, which are copied into the restrict message, and
 * ESC faults, which are handled by EscUpdateHandler. On disconnect it clears pending requests and
 * the translation table and emits nothing.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.log.Log2
import app.logfile.MessageTranslator
import app.logfile.StringMapTypeToken
import java.util.concurrent.CopyOnWriteArrayList

class TopBarConnectionCollector(
    private val viewModel: TopBarViewModel,
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Boolean) {
        val booleanValue: Boolean = value
        val flow: Flow<Any?>
        if (booleanValue) {
            // 连接成功
            Log2.d(
                "flyControl connectionState: Connected",
                TAG
            )
            // The cast throws ClassCastException if the repository is any other type.
            // getFlyController() is called again for each controller, and a null result leaves
            // that controller null with its listener unregistered.
            val repository = viewModel.flyControlRepository as MavFlyControlRepository
            viewModel.batteryController = repository.getFlyController()?.getBattery()
            viewModel.batteryController?.addBatteryListener(viewModel.batteryListener.value)
            viewModel.navigationController = repository.getFlyController()?.getNavigation()
            viewModel.navigationController?.addSysStatusListener(viewModel.navigationListener.value)
            viewModel.heartbeatState = repository.getFlyController()?.getHeartbeat()
            viewModel.heartbeatState?.addHeartbeatListener(viewModel.vehicleListener.value)
            viewModel.sensorController = repository.getFlyController()?.getCommandBus()
            viewModel.sensorController?.addFlightStatusListener(viewModel.sensorListener.value)
            viewModel.cameraController = repository.getFlyController()?.getCamera()
            viewModel.cameraController?.addCameraListener(viewModel.cameraListener.value)
            viewModel.gimbalController = repository.getFlyController()?.getGimbal()
            viewModel.parameterController = repository.getFlyController()?.getParameter()
            viewModel.parameterController?.let {
                val listener = viewModel.parameterListener.value
                // The listener goes straight into the controller's lazy-state list, which is cast
                // without a check. The contains test keeps a reconnect from adding the same
                // listener twice.
                val listeners = it.lazyState.value as CopyOnWriteArrayList<Any>
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
            }
            // 获取esc控制器
            viewModel.escController = repository.getFlyController()?.escService?.value

            // Product type check, always true in this build
            if ("uav" == "uav") {
                // A missing or malformed asset is only logged, and the translation map then keeps
                // its previous value.
                try {
                    //  飞行信息中文翻译转换
                    val translatorFile = viewModel.context.assets.open("drone/flight_txt_translator_cn.json")
                    val temptext = translatorFile.bufferedReader().use { it.readText() }
                    MessageTranslator.translations =
                        Gson().fromJson(temptext, StringMapTypeToken().type)
                }catch (e:Exception){
                    e.printStackTrace()
                    Log2.d("init error:"+e.message,"DroneTextTranslator")
                }

                // Each battery reading replaces mutableRestrictMessage. A null controller or null
                // readings flow falls back to an empty flow, so the merge still runs with the ESC
                // source alone.
                val batteryFlow =  viewModel.batteryController?.readingsFlow?.onEach {
                    viewModel.mutableRestrictMessage.update { _ ->
                        it
                    }
                } ?: emptyFlow()

                val escFlow = viewModel.escController?.faultEmitter?.onEach {
                    EscUpdateHandler(viewModel).handle(it)
                } ?: emptyFlow()
                flow = merge(batteryFlow, escFlow )
            } else {
                flow = emptyFlow()
            }
        } else {
            Log2.d(
                "flyControl connectionState: Disconnected",
                TAG
            )
            viewModel.pendingRequests.clear()
            // 清空警示信息字典
            MessageTranslator.translations = emptyMap()
            flow = emptyFlow()
        }
        // emitAll suspends until the chosen flow completes. With the empty flow, as on disconnect,
        // it returns at once.
        collector.emitAll(flow)
    }

    companion object {
        private const val TAG: String = "TopBarViewModel"

    }

}
