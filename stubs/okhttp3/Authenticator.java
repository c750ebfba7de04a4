// Stand-in for okhttp3.Authenticator: only a type here, as the app implements it without its methods.
package okhttp3;

public interface Authenticator {
}
