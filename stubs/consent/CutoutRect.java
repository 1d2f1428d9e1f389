// Stand-in for a User Messaging Platform internal class (UMP is not served here), under the name
// the code uses. Only merged library code uses it: compile-level stand-in.
package consent;

public class CutoutRect {
    public CutoutRect(Object... args) {
    }

    public Object bottom;

    public Object left;

    public Object right;

    public Object top;
}
