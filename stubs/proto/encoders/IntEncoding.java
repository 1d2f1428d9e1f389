// Stand-in for com.google.firebase.encoders.proto.Protobuf.IntEncoding (not served here): the one
// constant the merged @Protobuf implementation (ProtobufAnnotation) compares.
package proto.encoders;

public enum IntEncoding {
    /**
     * Only DEFAULT; Firebase's IntEncoding also has SIGNED and FIXED.
     */
    DEFAULT
}
