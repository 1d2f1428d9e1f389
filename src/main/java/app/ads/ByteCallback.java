/*
 * Single-method callback through which a producer hands back its result as a byte array.
 */
package app.ads;

public interface ByteCallback {
    void onBytes(byte[] result);
}
