// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (MediaCodecAsyncAdapter thread-name supplier). Only merged library code uses
// it: compile-level stand-in.
package app.support;

public class ThreadTag {
    public ThreadTag(Object... args) {
    }

    public Object value;
}
