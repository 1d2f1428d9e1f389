// Stand-in for com.google.protobuf.AbstractMessageLite (protobuf is not on the build's classpath):
// compile-level, for Firestore SDK code merged into the app.
package com.google.protobuf;

public abstract class AbstractMessageLite {
}
