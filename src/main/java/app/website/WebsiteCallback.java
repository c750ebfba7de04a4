package app.website;

/** Answer of a request about the user's hosted website: its address or message, or an error text. */
public interface WebsiteCallback {
    void onWebsiteFound(String website);

    void onWebsiteError(String message);
}
