package payload;

/**
 * Written for the rebuild (missing from the first commit): the type of FpvViewModel's payloadController
 * field, which nothing assigns or reads; no member of it is called anywhere, so it has none.
 */
public final class PayloadController {
}
