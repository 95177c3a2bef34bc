/*
 * Concrete subclass of BaseTransport that adds nothing beyond the inherited transport field.
 */
package app.transfer;

public final class DefaultTransport extends BaseTransport {
}
