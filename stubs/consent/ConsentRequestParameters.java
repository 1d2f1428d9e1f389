// Stand-in for user-messaging-platform (internal request params) (not served here), under the name
// the code uses. Only merged library code uses it: compile-level stand-in.
package consent;

public class ConsentRequestParameters {
    public ConsentRequestParameters(Object... args) {
    }

    public Object appId;

    public Object appInfo;

    public Object consentInfo;

    public Object debugFlags;

    public Object deviceProfile;

    public Object languageTag;

    public Object screenInfo;

    public Object storedInfo;

    public Object underAgeTag;
}
