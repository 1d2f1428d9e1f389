package app.writer;

import java.io.IOException;

/**
 * Each write returns a ValueWriter, allowing chained calls.
 */
abstract public interface ValueWriter {
    ValueWriter writeObject(ValueSink sink, Object value) throws IOException;
    ValueWriter writeInt(ValueSink sink, int value) throws IOException;
    ValueWriter writeLong(ValueSink sink, long value) throws IOException;
}
