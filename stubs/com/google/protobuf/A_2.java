// Stand-in for com.google.protobuf.GeneratedMessageLite.Builder (protobuf is not on the build's
// classpath): compile-level, for Firestore SDK code merged into app.core2.DelayedAction.
package com.google.protobuf;

public class A_2 {
    /** The message being built. */
    public Object r;

    public A_2(Object instance) {
        this.r = instance;
    }

    /** copyOnWrite(). */
    public void d() {
    }

    /** build(). */
    public Object b() {
        return r;
    }
}
