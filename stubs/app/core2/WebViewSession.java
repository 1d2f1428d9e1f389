// Stand-in for the Google Mobile Ads SDK-core web view session (play-services-ads is not served
// here), under the name DelayedAction uses (same package, no import). Only merged library code uses
// it: compile-level stand-in.
package app.core2;

public class WebViewSession {
}
