/*
 * Accumulates decoded text across byte chunks and hands it out as a kind-0 TaggedValue.
 */
package app.codec;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;

public final class Utf8ChunkDecoder implements ByteDecoder {

    public StringBuilder text = new StringBuilder();

    public static final CharsetCoderLocal DECODER_POOL = new CharsetCoderLocal(0);

    /**
     * Each chunk is decoded on its own by the decoder from DECODER_POOL; only a chunk that decodes
     * fully is appended, and a failing one leaves text unchanged.
     */
    @Override
    public boolean decodeChunk(byte[] chunk) {
        String str = null;
        try {
            ByteBuffer wrap = ByteBuffer.wrap(chunk);
            str = ((CharsetDecoder) DECODER_POOL.get()).decode(wrap).toString();
        } catch (CharacterCodingException e) {
            // Malformed input is reported by returning false.
        }

        if (str != null) {
            text.append(str);
            return true;
        }

        return false;
    }

    static {
        new CharsetCoderLocal(1);
    }

    @Override
    public TaggedValue finish() {
        // text is not cleared, so a later finish includes everything decoded before.
        TaggedValue value = new TaggedValue(0);
        value.text = text.toString();
        return value;
    }
}
