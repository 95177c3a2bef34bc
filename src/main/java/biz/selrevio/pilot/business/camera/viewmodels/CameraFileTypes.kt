package biz.selrevio.pilot.business.camera.viewmodels

import camera.media.CameraFileCountData
import camera.media.CameraFileCountResult
import camera.media.CameraMediaFile
import camera.media.CameraResultBase
import camera.media.Directory

// Written for the rebuild (missing from the first commit): the element types of CameraFileViewModel's
// lists under the names its declarations use, worked out from the code that reads and writes them.

/** fileListMutable: the video directories (DeleteCameraFilesCoroutine drops deleted VIDEO directories from it by path). */
typealias FileBasicInfo = Directory

/** selectionMutable: the photo directories (DeleteCameraFilesCoroutine drops deleted PHOTO directories from it by path). */
typealias FileIndex = Directory

/** downloadStateMutable: the media files (with their url) of the opened video directory. */
typealias DownloadState = CameraMediaFile

/** progressMutable: the media files of the opened photo directory (the photo pager counts and shows them). */
typealias FileDownloadProgress = CameraMediaFile

/**
 * errorMutable: the paths of the files still being saved; saveFilesToPicturesCoroutine puts the whole batch
 * in and DeleteFilesCallback takes each path out when its download ends.
 */
typealias FileErrorInfo = String

/**
 * The count data of a CameraFileApi.getFileCount result, which is declared as its base class: null for any
 * other result and for a failed request (its error result carries no data).
 */
internal val CameraResultBase.data: CameraFileCountData?
    get() = (this as? CameraFileCountResult)?.data
