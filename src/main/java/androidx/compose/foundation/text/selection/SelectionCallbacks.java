/*
 * Marker interface that declares no methods, so implementing it only adds a type.
 */
package androidx.compose.foundation.text.selection;

public interface SelectionCallbacks {}
