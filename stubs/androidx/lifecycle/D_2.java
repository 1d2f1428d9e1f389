// Stand-in for a Google class of several kinds that the code names androidx.lifecycle.D_2 (not
// served here): kind 12 is com.google.android.gms.ads.AdRequest.Builder (handed to the ads
// stand-in's AdRequest), kind 25 a firebase-database Repo listen provider. Compile-level: it only
// carries its kind and target.
package androidx.lifecycle;

public final class D_2 {

    public final int kind;
    public final Object target;

    public D_2(int kind) {
        this(kind, null);
    }

    public D_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
