// Stand-in for com.google.firebase.storage.StreamDownloadTask.TaskSnapshot (Cloud Storage for
// Firebase is not served here; the code names it m_2): compile-level, only cast in merged getBytes
// code.
package com.google.firebase.storage;

public class m_2 {
}
