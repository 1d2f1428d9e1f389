// Stand-in for the Google Mobile Ads response info parcel (play-services-ads is not served here),
// under the obfuscated name the code uses.
package s2;

public class t0_2 {
}
