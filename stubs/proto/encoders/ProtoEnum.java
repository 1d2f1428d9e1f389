// Stand-in for com.google.firebase.encoders.proto.ProtoEnum (Firebase encoders are not served
// here): an enum written as its number.
package proto.encoders;

public interface ProtoEnum {
    int getNumber();
}
