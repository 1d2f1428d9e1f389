// Stand-in for a Google Play services base connection event (play-services-base is not served here),
// under the name DispatchTask uses (same package, no import) next to app.api.ConnectionManager. Only
// merged library code uses it: compile-level stand-in.
package app.codec;

public class ConnectionEvent {
}
