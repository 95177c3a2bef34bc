/*
 * Two model kinds, each carrying an int value; fromValue converts an int back through
 * AIModelTypeFinder.
 */
package app.camera

enum class AIModelType(val value: Int) {
    NORMAL(0),
    INSULATOR(1);

    companion object {
        fun fromValue(value: Int): AIModelType = AIModelTypeFinder.findByValue(value)
    }
}
