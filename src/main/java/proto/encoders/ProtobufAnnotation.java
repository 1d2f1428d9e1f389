/*
 * Runtime instance of the Protobuf annotation carrying only a field tag, which the encoder reads
 * as the field number.
 */
package proto.encoders;

public final class ProtobufAnnotation implements Protobuf {

  // The tag of the field in the proto object
  public final int tag;

  public ProtobufAnnotation(int tag) {
    this.tag = tag;
  }

  @Override
  public Class annotationType() {
    return Protobuf.class; 
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) { 
      return true; 
    } else if (!(other instanceof Protobuf)) { 
      return false; 
    }
    var that = (ProtobufAnnotation) other;
    return this.tag == that.tag
         && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT);
  }

  @Override
  public int hashCode() {
    // The hash combines the tag with the DEFAULT encoding's hash, so instances with equal tags
    // hash equally, as equals requires.
    return (0xde0d66 ^ tag) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
  }

  @Override
  public String toString() {
    return "@com.google.firebase.encoders.proto.Protobuf("
        + "tag=" + tag + ""
        + "intEncoding=" + IntEncoding.DEFAULT
        + ')';
  }
}
