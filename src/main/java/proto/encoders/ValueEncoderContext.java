package proto.encoders;

import app.writer.EncodingException;
import app.writer.FieldDescriptor;
import app.writer.ObjectEncoderContext;

import java.io.IOException;

/**
 * ObjectEncoderContext that directly outputs the singular underlying value.
 *
 */
public final class ValueEncoderContext implements ObjectEncoderContext {

  // protobufEncoder
  public final ProtobufDataEncoder encoder;

  // The field the value is written to, set by the encoder before each value
  public FieldDescriptor field;

  // This flag is used to prevent calling add more than once
  public boolean done = false;

  // If set, default values are not written.
  public boolean ignoreDefaults = false;

  public ValueEncoderContext(ProtobufDataEncoder protobufEncoder) {
    encoder = protobufEncoder;
  }

  /**
   * A value encoder may emit exactly one value. encodeValue clears done before each call, so a
   * second add within one call throws.
   */
  @Override
  public ObjectEncoderContext add(String value) throws IOException {
    if (done) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    done = true;
    encoder.encodeValue(field, value, ignoreDefaults);
    return this;
  }

  @Override
  public ObjectEncoderContext add(boolean value) throws IOException {
    if (done) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    done = true;
    // Booleans go out as varint 1 or 0. False is dropped when ignoreDefaults is set.
    encoder.encodeInt(field, value ? 1 : 0, ignoreDefaults);
    return this;
  }

}
