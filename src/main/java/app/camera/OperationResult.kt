/*
 * Operation result with a single declared entry, SUCCESS, and no attached value.
 */
package app.camera

enum class OperationResult {
    SUCCESS
}
