// Stand-in for OkHttp's Request.Builder as R8 merged it into a pair holder (url first, header
// builder second), under the name MultiHolder uses (same package, no import). Only the merged
// OkHttp request code uses it: compile-level stand-in.
package app.core;

public class ValueHolder {
    public Object first;
    public Object second;
}
