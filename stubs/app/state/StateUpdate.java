// Stand-in for the websocket error handed to firebase-database's WebSocket handler (not served
// here; the code names it app.state.StateUpdate as the parameter of registerAsync): implemented by
// net.SocketFailure.
package app.state;

public interface StateUpdate {
}
