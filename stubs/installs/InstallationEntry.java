// Stand-in for com.google.firebase.installations.local.PersistedInstallationEntry (Firebase is not
// served here; the code names it installs.InstallationEntry): compile-level value holder.
package installs;

public final class InstallationEntry {

    public final String fid;
    /**
     * An int here, where Firebase's entry holds a registration-status enum.
     */
    public final int status;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String fid, int status, String authToken, String refreshToken,
            Long expiresInSecs, Long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
