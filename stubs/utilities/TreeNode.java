// Stand-in for com.google.firebase.database.core.utilities.TreeNode (Firebase Realtime Database is not served here; the code names it
// utilities.TreeNode): compile-level.
package utilities;

public final class TreeNode {
}
