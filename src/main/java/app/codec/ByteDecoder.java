/*
 * Decodes bytes fed in chunks, each reporting success, then yields the accumulated result as a
 * TaggedValue.
 */
package app.codec;

public interface ByteDecoder {

    boolean decodeChunk(byte[] chunk);

    TaggedValue finish();
}
