package cameracore;

/**
 * The camera clients' common interface (the decompiler named it CoordinateFormat): every client
 * releases its connection, scope and listeners through release().
 */
public interface CoordinateFormat {
    void release();
}
