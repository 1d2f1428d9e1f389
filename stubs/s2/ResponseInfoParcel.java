// Stand-in for the Google Mobile Ads response info parcel (play-services-ads is not served here),
// in the package the code uses.
package s2;

public class ResponseInfoParcel {
}
