/*
 * Imports a configuration from a stream. It parses the config, rejects it if its device type
 * differs from the current device, applies it, then reports analytics and a success event.
 * Progress goes out through model._importEvents, starting with a UiEvent whose message is null and
 * ending in success, cancellation or a failure reported through reportImportFailure.
 * model.lastRequestTime is set at the start and read back later for the reported duration.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.log.Log2
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import com.reebot.unigcs.R
import java.io.InputStream
import java.util.concurrent.CancellationException

class ConfigImportJob(
    private val model: SystemSettingViewModel,
    private val inputStream: InputStream,
) {
    suspend fun run() {
        // Stamped first so that the analytics duration below covers both parsing and applying.
        model.lastRequestTime = System.currentTimeMillis()

        // The messages are resolved before any work starts, so every outcome branch can use them.
        val context = model.context
        val importSuccess = context.getString(R.string.rcu_import_success)
        val importFailed = context.getString(R.string.rcu_import_failed)
        val importCancelled = context.getString(R.string.rcu_import_cancelled)
        // 开始导入
        model._importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.IMPORT, null)

        // 解析配置
        val result =
            runCatching {
                // use closes the stream whether parsing returns or throws. Only parsing sits
                // inside runCatching, so exceptions thrown by the device check or by the apply
                // step escape run instead of reaching onFailure.
                inputStream.use { stream ->
                    SystemSettingViewModel.parseConfig(stream)
                }
            }

        // 处理结果
        result
            .onSuccess { config ->
                Log2.debug("import success: $config", "SystemSettingViewModel")

                // ========== 设备类型校验 ==========
                val importDeviceType = config.metadata.deviceType
                val currentDeviceType = model.deviceType.value.name

                // The config's metadata string is compared with the current type's enum name. On a
                // mismatch nothing is applied and no success event or analytics event is sent.
                if (importDeviceType != currentDeviceType) {
                    val msg =
                        context.getString(
                            R.string.rcu_import_device_mismatch,
                            importDeviceType,
                            currentDeviceType,
                        )
                    Log2.debug(msg, "SystemSettingViewModel")
                    model.reportImportFailure("DEVICE_MISMATCH", msg, "operation=IMPORT")
                    return@onSuccess
                }

                // A false result ends the import here, with no analytics event and no success
                // event.
                if (!SystemSettingViewModel.applyConfigWithTimeout(model, config)) {
                    return@onSuccess
                }

                // 事件上报
                val startFlowCostTime = System.currentTimeMillis() - model.lastRequestTime
                val eventType = RCEvent.EventType.CONFIG_IMPORT.value
                val event =
                    RCEvent.AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                        duration = startFlowCostTime,
                        params =
                            mapOf(
                                "operationType" to "IMPORT",
                            ),
                    )

                model.eventReportHandle.reportEvent(event, eventType)

                model._importEvents.value = ImportExportEvent.OperationSucceeded(ConfigOperation.IMPORT, importSuccess)
            }.onFailure { error ->

                if (error is CancellationException) {
                    Log2.debug("import cancelled", "SystemSettingViewModel")
                    model._importEvents.value = ImportExportEvent.OperationCancelled(ConfigOperation.IMPORT, importCancelled)
                } else {
                    Log2.debug("import failed $error", "SystemSettingViewModel")
                    model.reportImportFailure(error.javaClass.simpleName, importFailed, "operation=IMPORT")
                }
            }
    }
}
