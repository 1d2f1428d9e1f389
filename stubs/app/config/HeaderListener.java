// Stand-in for unknown library (header-setting interface; likely play-services-ads embedded
// HTTP/ExoPlayer code) (not served here), under the name the code uses. Only merged library code
// uses it: compile-level stand-in.
package app.config;

public interface HeaderListener {

    default void setHeader(String name, String value) {
    }
}
