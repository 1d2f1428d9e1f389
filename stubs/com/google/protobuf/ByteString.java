// Stand-in for com.google.protobuf.ByteString (protobuf is not on the build's classpath): compile-
// level, for Firestore SDK code merged into the app.
package com.google.protobuf;

public class ByteString {
}
