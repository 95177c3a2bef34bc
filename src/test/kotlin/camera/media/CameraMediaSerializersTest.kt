/*
 * Exercises the kotlinx.serialization serializers of the camera media answers with the default
 * Json instance. One test decodes a full media-list answer, including a file entry that lacks some
 * keys. Another decodes a file-count answer that holds only data, then encodes a file whose type
 * equals its default. The last expects an unknown key to be rejected. Decoded results are cast
 * from the serializer's return type to the concrete class before their fields are read.
 */
package camera.media

import android.app.Application
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraMediaSerializersTest {

    @Test
    fun decodesTheCameraMediaListAnswer() {
        val text = """{"code":200,"success":true,"message":"ok","data":{"media_type":1,"path":"101SIYI_VID",
            "list":[{"media_type":1,"name":"a.mp4","url":"http://127.0.0.1/a.mp4"},{"name":"b.jpg"}]}}"""
        val result = Json.decodeFromString(CameraMediaListResultSerializer.INSTANCE, text) as CameraMediaListResult

        assertEquals(200, result.code)
        assertTrue(result.isSuccess)
        assertEquals("ok", result.message)
        val data = result.data
        // mediaType holds an enum ordinal, so it is compared with MediaType.VIDEO.ordinal, not
        // with the enum value.
        assertEquals(MediaType.VIDEO.ordinal, data.mediaType)
        assertEquals("101SIYI_VID", data.path)
        assertEquals(2, data.list.size)
        assertEquals("http://127.0.0.1/a.mp4", data.list[0].url)
        // keys left out take their defaults: PHOTO, no url
        assertEquals(MediaType.PHOTO.ordinal, data.list[1].mediaType)
        assertNull(data.list[1].url)
        // toString prints the type as its number: 0 here, the PHOTO default.
        assertEquals("CameraMediaFile{ type: 0, name: b.jpg, url: null}", data.list[1].toString())
    }

    @Test
    fun missingKeysKeepDefaultsAndDefaultsAreNotWritten() {
        // code, success and message are absent, so decoding leaves them at 0, false and the empty
        // string.
        val result = Json.decodeFromString(CameraFileCountResultSerializer.INSTANCE, """{"data":{"path":"DCIM","count":12}}""") as CameraFileCountResult
        assertEquals(0, result.code)
        assertFalse(result.isSuccess)
        assertEquals("", result.message)
        assertEquals(12, result.data.count)

        val file = CameraMediaFile()
        file.mediaType = MediaType.PHOTO.ordinal
        file.name = "c.jpg"
        // Only name is written: mediaType equals its default and url stays null, and the default
        // Json leaves out values equal to their defaults.
        assertEquals("""{"name":"c.jpg"}""", Json.encodeToString(CameraMediaFileSerializer.INSTANCE, file))
    }

    @Test(expected = kotlinx.serialization.SerializationException::class)
    fun anUnknownKeyIsRejected() {
        // The default Json rejects keys the class does not declare, so the extra "size" key makes
        // decoding throw.
        Json.decodeFromString(DirectorySerializer.INSTANCE, """{"name":"DCIM","size":3}""")
    }
}
