/*
 * Holds the state for an RCU debug screen: two FTP endpoints, each with its own client, log-line
 * flow and download state, plus status flags mirrored from the RCU service controller. The
 * constructor takes the controller from the repository and pre-fills both log buffers. On some
 * models it also starts fetching the image-transmission addresses into transIpState. The connect
 * helpers read those addresses at call time and cache their clients in the var fields, which the
 * toggle and reset helpers then use or cancel.
 */
package biz.selrevio.pilot.app.debug.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.selrevio.network.ftp.FtpClient
import biz.selrevio.network.ftp.connect
import biz.selrevio.pilot.app.ui.screens.isStandard10InchA2Model
import biz.selrevio.pilot.app.ui.screens.isStandard94OrPro94Model
import biz.selrevio.pilot.bu.rcu.model.ImageLogDownloadState
import biz.selrevio.pilot.bu.rcu.model.RcuRepository
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log.Log2
import app.rcu.RcuServiceController
import rcudebug.RcuDebugInfoListener
import rcudebug.removeRcuDebugInfoListener

/**
 * The instance itself is the RcuDebugInfoListener that RcuDebugInitJob registers and onCleared
 * removes.
 */
class RcuDebugViewModel(
    rcuRepository: RcuRepository,
    context: Context
) : ViewModel(), RcuDebugInfoListener {

    val repository: RcuRepository
    val context: Context
    /**
     * Null until the matching connect succeeds; each connect skips the network call while its
     * field is non-null, so a set client is reused.
     */
    var firstFtpClient: FtpClient?
    var secondFtpClient: FtpClient?
    val rcuService: RcuServiceController?
    var pageSize: Int
    val firstLogLines: MutableStateFlow<ArrayList<String>>
    /**
     * Each log buffer and its Flow-named twin are the same MutableStateFlow, so the twin is not
     * read-only and writes through either name are seen by both.
     */
    val firstLogLinesFlow: MutableStateFlow<ArrayList<String>>
    val secondLogLines: MutableStateFlow<ArrayList<String>>
    val secondLogLinesFlow: MutableStateFlow<ArrayList<String>>
    /**
     * Read-only views of the controller's online, image-online and uLogEnabled flows; without a
     * controller each wraps a local false flow that nothing else can change.
     */
    val statusFlag1: StateFlow<Boolean>
    val statusFlag2: StateFlow<Boolean>
    val statusFlag3: StateFlow<Boolean>
    val firstDownloadState: MutableStateFlow<ImageLogDownloadState>
    val firstDownloadStateFlow: StateFlow<ImageLogDownloadState>
    val secondDownloadState: MutableStateFlow<ImageLogDownloadState>
    val secondDownloadStateFlow: StateFlow<ImageLogDownloadState>
    /**
     * Starts null and stays null on other models; while it is null, both connects fall back to
     * fixed addresses.
     */
    val transIpState: MutableStateFlow<ImageTransIP?>
    val transIpStateFlow: StateFlow<ImageTransIP?>

    init {
        repository = rcuRepository
        this.context = context
        firstFtpClient = null
        secondFtpClient = null
        rcuService = repository.rcuServiceController
        pageSize = 100
        // ArrayList(100) only sets capacity, so the loop adds 100 empty strings to reach size 100,
        // letting indices 0 to 99 be set directly.
        val first = ArrayList<String>(100).apply { for (i in 0 until 100) add("") }
        firstLogLines = MutableStateFlow(first)
        firstLogLinesFlow = firstLogLines
        val second = ArrayList<String>(100).apply { for (i in 0 until 100) add("") }
        secondLogLines = MutableStateFlow(second)
        secondLogLinesFlow = secondLogLines
        val rcuOnline = rcuService?.rcuOnline ?: MutableStateFlow(false)
        statusFlag1 = rcuOnline.asStateFlow()
        val rcuImgOnline = rcuService?.imgOnline ?: MutableStateFlow(false)
        statusFlag2 = rcuImgOnline.asStateFlow()
        val uLogEnabled = rcuService?.uLogEnabled ?: MutableStateFlow(false)
        statusFlag3 = uLogEnabled.asStateFlow()
        firstDownloadState = MutableStateFlow(ImageLogDownloadState())
        firstDownloadStateFlow = firstDownloadState.asStateFlow()
        secondDownloadState = MutableStateFlow(ImageLogDownloadState())
        secondDownloadStateFlow = secondDownloadState.asStateFlow()
        transIpState = MutableStateFlow(null)
        transIpStateFlow = transIpState.asStateFlow()
        // The fetch is launched and not awaited, so a connect made before it finishes still reads
        // null and uses the fallback address.
        if (isStandard94OrPro94Model() || isStandard10InchA2Model()) {
            viewModelScope.launch {
                fetchImageTransIp(this@RcuDebugViewModel)
            }
        }
    }

    /**
     * Removes this listener before super.onCleared; with no controller, only the log call runs.
     */
    override fun onCleared() {
        val service = rcuService
        service?.removeRcuDebugInfoListener(this)
        super.onCleared()
        Log2.debug("onCleared", "RcuDebugViewModel")
    }

    companion object {
        /** The FTP connect of biz.selrevio.network.ftp, under the parameter names the connects below pass. */
        private suspend fun connect(ip: String, port: Int, username: String?, password: String?): FtpClient? =
            biz.selrevio.network.ftp.connect(ip, port, username, password)

        /**
         * Takes the ground IP from the current transIpState, or a fixed fallback when the state or
         * field is null, and connects on a fixed port with null credentials; a null result leaves
         * the field null, so the next call retries.
         */
        suspend fun connectFirstFtp(
            viewModel: RcuDebugViewModel
        ) {
            val model: RcuDebugViewModel = viewModel
            if (model.firstFtpClient == null) {
                val state = model.transIpStateFlow.value
                val firstDroneIp = state?.firstIp ?: "192.168.144.12"
                model.firstFtpClient = connect(ip = firstDroneIp, port = 200, null, null)
            }
        }
        /**
         * Same steps as connectFirstFtp, but with the sky IP and its own fallback, storing into
         * secondFtpClient.
         */
        suspend fun connectSecondFtp(
            viewModel: RcuDebugViewModel
        ) {
            val model: RcuDebugViewModel = viewModel
            if (model.secondFtpClient == null) {
                val state = model.transIpStateFlow.value
                val firstDroneIp = state?.secondIp ?: "192.168.144.11"
                model.secondFtpClient = connect(ip = firstDroneIp, port = 200, null, null)
            }
        }
        /**
         * Builds baseDir/type/timestamp, creates missing folders and returns the absolute path;
         * the pattern has millisecond resolution, so two calls for one type in the same
         * millisecond share a folder.
         */
        fun createDownloadDirectory(
            viewModel: RcuDebugViewModel,
            baseDir: File,
            type: String
        ): String {
            val timeStamp = SimpleDateFormat(
                "yyyyMMdd_HHmmss_SSS",
                Locale.getDefault()
            ).format(Date())
            val folderName = type + File.separator + timeStamp
            val dir = File(baseDir, folderName)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir.absolutePath
        }
    }

}

/** The ground end's address (the first FTP endpoint, whose fallback is 192.168.144.12). */
private val ImageTransIP.firstIp: String? get() = groundIp

/** The sky end's address (the second FTP endpoint, whose fallback is 192.168.144.11). */
private val ImageTransIP.secondIp: String? get() = skyIp

/** fetchImageTransIp (FetchImageTransIp.kt) for the view model given: the form the init calls. */
internal suspend fun fetchImageTransIp(viewModel: RcuDebugViewModel): Unit = viewModel.fetchImageTransIp()
