package proto.encoders;

/**
 * Annotation that carries the protobuf configuration of a field.
 */
public @interface Protobuf {}
