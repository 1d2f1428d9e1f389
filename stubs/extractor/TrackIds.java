// Stand-in for a Google Mobile Ads internal class (play-services-ads is not served here), under the
// name the code uses (bundled ExoPlayer TrackIdGenerator). Only merged library code uses it:
// compile-level stand-in.
package extractor;

public class TrackIds {
    public TrackIds(Object... args) {
    }
}
