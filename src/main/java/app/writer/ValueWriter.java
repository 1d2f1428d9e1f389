/*
 * Writes object, int and long values against a FieldDescriptor; each method can throw IOException
 * and returns a ValueWriter for further calls.
 */
package app.writer;

import java.io.IOException;

abstract public interface ValueWriter {
    ValueWriter writeObject(FieldDescriptor sink, Object value) throws IOException;
    ValueWriter writeInt(FieldDescriptor sink, int value) throws IOException;
    ValueWriter writeLong(FieldDescriptor sink, long value) throws IOException;
}
