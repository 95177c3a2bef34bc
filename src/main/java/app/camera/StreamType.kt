/*
 * Three stream kinds, Main, Sub and Record; fromValue converts an int through StreamTypeLookup.
 */
package app.camera

enum class StreamType {
    Main,
    Sub,
    Record;

    companion object {
        fun fromValue(value: Int): StreamType = StreamTypeLookup.entries(value)
    }
}
