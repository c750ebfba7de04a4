// Stand-in for okhttp3.Dns: only a type here, as the app implements it without its methods.
package okhttp3;

public interface Dns {
}
