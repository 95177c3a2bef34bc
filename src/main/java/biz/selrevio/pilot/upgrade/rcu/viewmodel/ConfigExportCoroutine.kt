/*
 * Exports the RCU configuration as pretty-printed JSON to a stream the caller supplies, and
 * reports progress through the view model's import/export event state. It records a start time,
 * publishes an in-progress UI event, reads the config on the IO dispatcher and writes it out. On
 * success it reports a CONFIG_EXPORT analytics event and a success message. Cancellation yields
 * only an error message, while any other failure reports a SETTING_FAILED analytics event before
 * the error message.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import com.google.gson.GsonBuilder
import com.reebot.unigcs.R
import java.io.OutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log.Log2

private const val TAG = "SystemSettingViewModel"

suspend fun ConfigExportCoroutine(viewModel: SystemSettingViewModel, outputStream: OutputStream) {
        // This start time is shared through the view model; both outcome branches subtract it from
        // the current time to get the duration in milliseconds.
        viewModel.lastEventTime = System.currentTimeMillis()
        viewModel._importEvents.value = ImportExportEvent.UiEvent(ConfigOperation.EXPORT, null)

        // Any throw from reading, logging or writing, including cancellation, ends this block and
        // is routed to onFailure below.
        val result = runCatching {
            val config = withContext(Dispatchers.IO) {
                viewModel.exportRcuConfig()
            }
            Log2.debug("getAllConfigInfo success config: $config", TAG)
            val gson = GsonBuilder().setPrettyPrinting().create()
            // use closes the writer, and with it the caller's stream, once Gson has written; a
            // write error also lands in onFailure.
            outputStream.writer().use { writer ->
                gson.toJson(config, writer)
            }
        }


        result.onSuccess {
            Log2.debug("export success", TAG)
            val eventReportHandle = viewModel.eventReportHandle

            // 1. 当前操作耗时（单位：毫秒）
            val operationTime = System.currentTimeMillis() - viewModel.lastEventTime

            // 2. 事件类型
            val eventType = RCEvent.EventType.CONFIG_EXPORT

            // 3. 操作结果
            val result = RCEvent.AnalyticsEvent.Result.SUCCESS

            // 4. 操作类型（导出成功）
            val operationType = "EXPORT"
            val extraParams = mapOf("operationType" to operationType)

            // 5. 构建分析事件实体
            val analyticsEvent = RCEvent.AnalyticsEvent(
                result = result,
                duration = operationTime,
                params = extraParams
            )

            // 6. 上报事件
            eventReportHandle.reportEvent(analyticsEvent, eventType.value)
            // The success message is published only after the analytics report call returns.
            viewModel._importEvents.value = ImportExportEvent.OperationSucceeded(
                ConfigOperation.EXPORT, viewModel.context.getString(R.string.rcu_export_success)
            )
        }
        result.onFailure {
            when (it) {
                is CancellationException -> {
                    Log2.debug("export cancelled", TAG)
                    viewModel._importEvents.value = ImportExportEvent.OperationError(ConfigOperation.EXPORT,
                        viewModel.context.getString(R.string.rcu_export_cancelled))
                }

                else -> {
                    //报告设置失败事件
                    Log2.debug("export failed $it", TAG)
                    val eventReportHandle = viewModel.eventReportHandle

                    // 1. 当前操作耗时（单位：毫秒）
                    val operationTime = System.currentTimeMillis() - viewModel.lastEventTime

                    // 2. 事件类型
                    val eventType = RCEvent.EventType.SETTING_FAILED
                    val result = RCEvent.AnalyticsEvent.Result.FAIL
                    // actualValue is always null; errorCode is the exception's simple class name,
                    // for example IOException, and errorMsg may be null.
                    val extraParams = mapOf(
                        "settingType" to "config_export",
                        "targetValue" to "operation=EXPORT",
                        "actualValue" to null,
                        "errorCode" to it.javaClass.simpleName,
                        "errorMsg" to it.message
                    )

                    // 5. 构建分析事件实体
                    val analyticsEvent = RCEvent.AnalyticsEvent(
                        result = result,
                        duration = operationTime,
                        params = extraParams
                    )

                    // 6. 上报事件
                    eventReportHandle.reportEvent(analyticsEvent, eventType.value)
                    viewModel._importEvents.value = ImportExportEvent.OperationError(
                        ConfigOperation.EXPORT, viewModel.context.getString(R.string.rcu_export_failed)
                    )
                }
            }
        }
    }
