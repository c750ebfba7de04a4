/*
 * Pairs a token refresher with an app name as a Runnable. Its run method uses neither of them.
 */
package refresh;

import token.TokenRefresher;

/** One token refresh of the named app. */
public final class TokenRefreshRunnable implements Runnable {
    public final TokenRefresher refresher;
    public final String name;

    public TokenRefreshRunnable(TokenRefresher refresher, String name) {
        this.refresher = refresher;
        this.name = name;
    }

    @Override
    public void run() {
    }
}
