package proto.encoders;

import app.util.MapHelper;
import app.writer.EncodingException;
import app.writer.FieldDescriptor;
import app.writer.ObjectEncoder;
import app.writer.ValueEncoder;
import app.writer.ValueWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/**
 * ValueWriter which writes its fields to an OutputStream in protobuf binary format.
 *
 */
public final class ProtobufDataEncoder implements ValueWriter {
  public static final Charset UTF8 = Charset.forName("UTF-8");

  public final Map objectEncoders;

  public final Map valueEncoders;

  // Descriptors of the key and value fields of a map entry.
  public static final FieldDescriptor keyField =
      new FieldDescriptor("key", MapHelper.toPropertyMap(MapHelper.mapOf(Protobuf.class, new ProtobufAnnotation(1))));

  /**
   * Numbers 1 and 2 are the key and value fields of a protobuf map entry.
   */
  public static final FieldDescriptor valueField =
      new FieldDescriptor("value", MapHelper.toPropertyMap(MapHelper.mapOf(Protobuf.class, new ProtobufAnnotation(2))));

  public OutputStream output;

  public final ObjectEncoder fallbackEncoder;

  // Encodes a map entry as a nested message of its key and value.
  public static final ObjectEncoder intValueEncoder = (entry, context) -> {
    context.writeObject(keyField, ((Map.Entry) entry).getKey());
    context.writeObject(valueField, ((Map.Entry) entry).getValue());
  };

  // used to increase performance in valueEncoders
  public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

  public ProtobufDataEncoder(ByteArrayOutputStream output, Map objectEncoders,
      Map valueEncoders, ObjectEncoder fallbackEncoder) {
    this.output = output;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @Override
  public ValueWriter writeLong(FieldDescriptor field, long value) throws IOException {
    // Zero is always skipped here. The key uses wire type 0 (varint).
    if (value != 0) {
      Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
      if (annotation == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      writeVarintInt(((ProtobufAnnotation) annotation).tag << 3);
      writeVarintLong(value);
    }
    return this;
  }

  @Override
  public ValueWriter writeInt(FieldDescriptor field, int value) throws IOException {
    // writeInt always drops zero. Call encodeInt with skipDefault false to force it out.
    encodeInt(field, value, true);
    return this;
  }

  public void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
    if (skipDefault && value == 0) {
      return;
    }

    Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    // Wire type 0 leaves the low three bits clear: tag 3 gives key byte 0x18.
    writeVarintInt(((ProtobufAnnotation) annotation).tag << 3);
    writeVarintInt(value);
  }

  @Override
  public ValueWriter writeObject(FieldDescriptor field, Object value)
      throws IOException {
    encodeValue(field, value, true);
    return this;
  }

  /*
   * Encodes the value according to its type. If ignoreDefaults is set and the value is empty or 0, nothing will be
   * written to the output.
   */
  public void encodeValue(FieldDescriptor field, Object value, boolean ignoreDefaults)
      throws IOException {
    if (value == null) {
      // Write nothing
    } else if (value instanceof CharSequence) {
      CharSequence cSeq = (CharSequence) value;
      if (ignoreDefaults && cSeq.length() == 0) {
        return;
      }
      // length-delimited wire type
      writeVarintInt(getFieldNumber(field) << 3 | 2);
      // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
      byte[] bytes = cSeq.toString().getBytes(UTF8);
      writeVarintInt(bytes.length);
      output.write(bytes);
    } else if (value instanceof Collection) {
      // Each element is written as its own field under the same number, with defaults kept. An
      // empty collection writes nothing.
      for (var o : (Collection) value) {
        encodeValue(field, o, false);
      }
    } else if (value instanceof Map) {
      // Each entry becomes a nested message. Defaults are kept, so an entry with empty key and
      // value is still written.
      for (var entry : ((Map) value).entrySet()) {
        encodeNested(intValueEncoder, field, entry, false);
      }
    } else if (value instanceof Double) {
      double doubleValue = (Double) value;
      // -0.0 compares equal to 0 and is skipped too. NaN is written.
      if (ignoreDefaults && doubleValue == 0) {
        return;
      }
      // fixed64 wire type
      writeVarintInt(getFieldNumber(field) << 3 | 1);
      // Eight bytes in little-endian order, as fixed64 requires.
      output.write(ByteBuffer.allocate(8)
              .order(ByteOrder.LITTLE_ENDIAN)
              .putDouble(doubleValue)
              .array());
    } else if (value instanceof Float) {
      var floatValue = (Float) value;
      if (ignoreDefaults && floatValue == 0) {
        return;
      }
      // fixed32 wire type
      writeVarintInt(getFieldNumber(field) << 3 | 5);
      output.write(ByteBuffer.allocate(4)
              .order(ByteOrder.LITTLE_ENDIAN)
              .putFloat(floatValue)
              .array());

    } else if (value instanceof Number) {
      // Integer, Long, Short and Byte widen to long. A negative value becomes a ten-byte varint.
      var longValue = ((Number) value).longValue();
      if (ignoreDefaults && longValue == 0) {
        return;
      }
      Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
      if (annotation == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      writeVarintInt(((ProtobufAnnotation) annotation).tag << 3);
      writeVarintLong(longValue);

    } else if (value instanceof Boolean) {
      boolean boolValue = (Boolean) value;
      encodeInt(field, boolValue ? 1 : 0, ignoreDefaults);

    } else if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      if (ignoreDefaults && bytes.length == 0) {
        return;
      }
      writeVarintInt(getFieldNumber(field) << 3 | 2);
      writeVarintInt(bytes.length);
      output.write(bytes);
    } else {
      // If an object encoder is registered for the runtime class, use it.
      ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
      // Lookup is by exact runtime class, so a subclass of a registered class does not match.
      if (encoder != null) {
        encodeNested(encoder, field, value, ignoreDefaults);
        return;
      }

      // Otherwise use a value encoder registered for the runtime class.
      ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
      if (valueEncoder != null) {
        var valueEncoderContext = this.valueContext;
        // The shared context is reset before every use so no state carries over from a previous
        // value.
        valueEncoderContext.done = false;
        valueEncoderContext.field = field;
        valueEncoderContext.ignoreDefaults = ignoreDefaults;
        valueEncoder.encode(value, valueEncoderContext);
        return;
      }

      // Enums are written as their number, or else their ordinal
      if (value instanceof ProtoEnum) {
        // skipDefault is always true here, so a number or ordinal of 0 is never written, even
        // inside a collection.
        encodeInt(field, ((ProtoEnum) value).getNumber(), true);
      } else if (value instanceof Enum) {
        encodeInt(field, ((Enum) value).ordinal(), true);
      } else {
        // Anything else goes to the fallback encoder.
        encodeNested(fallbackEncoder, field, value, ignoreDefaults);
      }
    }
  }

  public void encodeNested(ObjectEncoder encoder, FieldDescriptor field, Object value,
      boolean ignoreDefaults) throws IOException {
    // Nested messages are length prefixed, so the encoder first writes to a counting stream to get the size.
    FakeOutputStream fakeOutputStream = new FakeOutputStream();
    fakeOutputStream.byteCount = 0L;
    long size;
    // The encoder runs twice, once into the counter and once for real. It must write the same
    // bytes both times or the length prefix is wrong.
    try (fakeOutputStream) {
      var preservedOutput = this.output;
      this.output = fakeOutputStream;
      try {
        encoder.encode(value, this);
      } finally {
        // Restored in finally so a throwing encoder still leaves output pointing at the real
        // stream.
        this.output = preservedOutput;
      }
      size = fakeOutputStream.byteCount;
    }
    // An empty nested message is dropped only when defaults are ignored. Map entries and
    // collection elements keep it.
    if (size == 0 && ignoreDefaults) {
      return;
    }
    writeVarintInt(getFieldNumber(field) << 3 | 2);
    writeVarintLong(size);
    encoder.encode(value, this);
  }

  /**
   * Writes the value as an unsigned varint: seven bits per byte, least significant first, with the high bit set on
   * every byte but the last.
   *
   * @param value The value to encode.
   */
  public void writeVarintInt(int value) throws IOException { 
    while (true) {
      // Example: 300 writes 0xAC, then 0x02. The unsigned shift makes a negative int take five
      // bytes.
      if ((value & ~0x7F) == 0) {
        output.write(value);
        return;
      } else {
        output.write((value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  /**
   * Same scheme as writeVarintInt, but for longs. A negative long always takes ten bytes.
   */
  public void writeVarintLong(long value) throws IOException { 
    while (true) {
      if ((value & ~0x7FL) == 0) {
        output.write((int) value);
        return;
      } else {
        output.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  /** @param field field whose protobuf field number is returned. */
  public static int getFieldNumber(FieldDescriptor field) {
    // Throws for any field without the annotation before anything is written for that field.
    Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return ((ProtobufAnnotation) annotation).tag;
  }
}
