package server;

import fi.iki.elonen.NanoHTTPD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the app's servers, which can't be had: a small working replacement on NanoHTTPD, on loopback only.
 * It answers from what it keeps in its data folder, never with canned replies. The app reaches it through the
 * `aloask_url` string (127.0.0.1 on {@link #PORT}); the fixed hosting names reach it as an HTTP proxy
 * (`-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT`), so a request's path may come as a whole URL.
 * Content API: `html-{examples,projects,questions,tutorials}/fetch.php` pages and filters the rows of
 * stubs/server/content.json; `explore_menu/html_tutorials/view.php` builds a tutorial's page from its row.
 * Hosting API (`/api/html-editor/v1/project-upload/*.php`): websites per email and their uploaded files, in the
 * data folder's hosting/.
 * First generation (`website_address`): `html_projects/fetch.php` pages the same project rows;
 * `backup_and_restore/backup.php` keeps a user ID's password, `restore.php` answers only a stored pair;
 * `html_games/...` serves the app's bundled game assets.
 * Start: `java -cp ... server.ReplacementServer [port] [data folder]`; the tests start it in-process.
 */
public class ReplacementServer extends NanoHTTPD {
    public static final int PORT = 8181;
    /** The content rows (examples, projects, questions, tutorials), shipped beside this class; read from the repo root. */
    static final File CONTENT = new File("stubs/server/content.json");

    final File folder;

    public ReplacementServer(int port, File folder) {
        super("127.0.0.1", port);
        this.folder = folder;
        folder.mkdirs();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        File folder = new File(args.length > 1 ? args[1] : "target/server");
        new ReplacementServer(port, folder).start(SOCKET_READ_TIMEOUT, false);
        System.out.println("Replacement server on http://127.0.0.1:" + port + "/, data in " + folder);
        Thread.currentThread().join();
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> params = new HashMap<>();
        try {
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                session.parseBody(new HashMap<>());
            }
        } catch (IOException | ResponseException e) {
            return text(Response.Status.BAD_REQUEST, e.getMessage());
        }
        for (Map.Entry<String, List<String>> entry : session.getParameters().entrySet()) {
            params.put(entry.getKey(), entry.getValue().isEmpty() ? "" : entry.getValue().get(0));
        }
        String path = session.getUri().replaceFirst("^[a-z]+://[^/]*", "");
        switch (path) {
            case "/html-examples/fetch.php":
                return fetch("examples", params);
            case "/html-projects/fetch.php":
                return fetch("projects", params);
            case "/html-questions/fetch.php":
                return fetch("questions", params);
            case "/html-tutorials/fetch.php":
                return fetch("tutorials", params);
            case "/explore_menu/html_tutorials/view.php":
                return tutorialPage(params);
            case HOSTING + "get_website_address.php":
                return websiteOf(params.get("email"));
            case HOSTING + "create_website.php":
                return createWebsite(params.get("email"), params.get("website"));
            case HOSTING + "get_remaining_time.php":
                return remainingTime(params.get("website"));
            case HOSTING + "update_last_active.php":
                return updateLastActive(params.get("website"));
            case HOSTING + "delete_website.php":
                return deleteWebsite(params.get("website"));
            case HOSTING + "delete_folder.php":
                return deleteFolder(params.get("target_folder"));
            case HOSTING + "upload_project.php":
                return uploadProject(params.get("query"));
            case "/html_projects/fetch.php":
                return fetch("projects", params);
            case "/backup_and_restore/backup.php":
                return backup(params);
            case "/backup_and_restore/restore.php":
                return restore(params);
            default:
                if (path.startsWith("/html_games/")) {
                    return gameFile(path);
                }
                return text(Response.Status.NOT_FOUND, "Not found: " + path);
        }
    }

    /** The rows of one content type, in the order of the data file. */
    static JSONArray rows(String type) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(CONTENT.toPath()), StandardCharsets.UTF_8)).getJSONArray(type);
    }

    /** One page of rows whose name or description holds `query` (any case): `limit` rows from offset `start`. */
    private Response fetch(String type, Map<String, String> params) {
        try {
            int start = Integer.parseInt(params.getOrDefault("start", "0"));
            int limit = Integer.parseInt(params.getOrDefault("limit", "10"));
            String query = params.getOrDefault("query", "").trim().toLowerCase();
            JSONArray all = rows(type);
            JSONArray page = new JSONArray();
            int matched = 0;
            for (int i = 0; i < all.length() && page.length() < limit; i++) {
                JSONObject row = all.getJSONObject(i);
                String words = (row.optString("name") + "\n" + row.optString("description")).toLowerCase();
                if (words.contains(query) && matched++ >= start) {
                    page.put(row);
                }
            }
            return json(page.toString());
        } catch (NumberFormatException e) {
            return text(Response.Status.BAD_REQUEST, "start and limit must be numbers");
        } catch (IOException | JSONException e) {
            return text(Response.Status.INTERNAL_ERROR, "Content data unreadable: " + e.getMessage());
        }
    }

    /** A tutorial's page as HTML, from its row's name, description and page. */
    private Response tutorialPage(Map<String, String> params) {
        try {
            JSONArray all = rows("tutorials");
            for (int i = 0; i < all.length(); i++) {
                JSONObject row = all.getJSONObject(i);
                if (row.getString("id").equals(params.get("tutorial_id"))) {
                    return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8",
                            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + row.getString("name")
                                    + "</title></head><body><h1>" + row.getString("name") + "</h1><p><i>"
                                    + row.getString("description") + "</i></p>" + row.getString("page") + "</body></html>");
                }
            }
            return text(Response.Status.NOT_FOUND, "No tutorial " + params.get("tutorial_id"));
        } catch (IOException | JSONException e) {
            return text(Response.Status.INTERNAL_ERROR, "Content data unreadable: " + e.getMessage());
        }
    }

    // Hosting, in the data folder's hosting/: websites.properties holds each website's email, active.properties the time it
    // was last marked active; a website's files sit in sites/<website>/. A website stays up for DAYS_ONLINE days
    // after it was last marked active.
    static final String HOSTING = "/api/html-editor/v1/project-upload/";
    static final long DAYS_ONLINE = 30;
    static final long DAY = 24L * 60 * 60 * 1000;

    private synchronized Response websiteOf(String email) {
        for (Map.Entry<Object, Object> entry : load("hosting/websites").entrySet()) {
            if (entry.getValue().equals(email)) {
                return hostingAnswer("success", "Website found.", (String) entry.getKey());
            }
        }
        return hostingAnswer("error", "No website for this account.", null);
    }

    private synchronized Response createWebsite(String email, String website) {
        if (email == null || email.isEmpty()) {
            return hostingAnswer("error", "Sign in first.", null);
        }
        if (website == null || !website.matches("[A-Za-z0-9_-]+")) {
            return hostingAnswer("error", "A website name may hold only letters, digits, '-' and '_'.", null);
        }
        Properties websites = load("hosting/websites");
        String owner = websites.getProperty(website);
        if (owner != null && !owner.equals(email)) {
            return hostingAnswer("error", "The website name " + website + " is taken.", null);
        }
        for (String name : websites.stringPropertyNames()) {
            if (websites.getProperty(name).equals(email) && !name.equals(website)) {
                return hostingAnswer("error", "This account already has the website " + name + ".", null);
            }
        }
        websites.setProperty(website, email);
        save("hosting/websites", websites);
        markActive(website);
        return hostingAnswer("success", "Website " + website + " created.", website);
    }

    private synchronized Response remainingTime(String website) {
        String active = load("hosting/active").getProperty(String.valueOf(website));
        if (active == null) {
            return text(Response.Status.OK, noWebsite(website));
        }
        long days = (Long.parseLong(active) + DAYS_ONLINE * DAY - System.currentTimeMillis() + DAY - 1) / DAY;
        return text(Response.Status.OK, days > 0 ? "Your website stays online for " + days + " more days." : "Your website is offline.");
    }

    private static String noWebsite(String website) {
        return website == null || website.isEmpty() ? "No website yet." : "No website named " + website + ".";
    }

    private synchronized Response updateLastActive(String website) {
        if (load("hosting/websites").getProperty(String.valueOf(website)) == null) {
            return text(Response.Status.OK, noWebsite(website));
        }
        markActive(website);
        return text(Response.Status.OK, "Website " + website + " is online for " + DAYS_ONLINE + " more days.");
    }

    private synchronized Response deleteWebsite(String website) {
        Properties websites = load("hosting/websites");
        if (websites.remove(String.valueOf(website)) == null) {
            return hostingAnswer("error", noWebsite(website), null);
        }
        save("hosting/websites", websites);
        Properties active = load("hosting/active");
        active.remove(website);
        save("hosting/active", active);
        delete(hosting("sites/" + website));
        return hostingAnswer("success", "Website " + website + " deleted.", website);
    }

    private synchronized Response deleteFolder(String website) {
        if (load("hosting/websites").getProperty(String.valueOf(website)) == null) {
            return hostingAnswer("error", noWebsite(website), null);
        }
        delete(hosting("sites/" + website));
        return hostingAnswer("success", "Folder of " + website + " emptied.", website);
    }

    // query: {"target_folder": website, "files": {"path/below/the/project": "base64 content", ...}}
    private synchronized Response uploadProject(String query) {
        try {
            JSONObject upload = new JSONObject(String.valueOf(query));
            String website = upload.getString("target_folder");
            if (load("hosting/websites").getProperty(website) == null) {
                return hostingAnswer("error", noWebsite(website), null);
            }
            File site = hosting("sites/" + website).getCanonicalFile();
            JSONObject files = upload.getJSONObject("files");
            for (Iterator<String> paths = files.keys(); paths.hasNext(); ) {
                String path = paths.next();
                File file = new File(site, path).getCanonicalFile();
                if (!file.toPath().startsWith(site.toPath())) {
                    return hostingAnswer("error", "The path " + path + " leaves the website's folder.", null);
                }
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), Base64.getDecoder().decode(files.getString(path)));
            }
            markActive(website);
            return hostingAnswer("success", files.length() + " files uploaded to " + website + ".", website);
        } catch (JSONException | IllegalArgumentException | IOException e) {
            return hostingAnswer("error", "Upload refused: " + e.getMessage(), null);
        }
    }

    private File hosting(String path) {
        File file = new File(folder, "hosting/" + path);
        file.getParentFile().mkdirs();
        return file;
    }

    private void markActive(String website) {
        Properties active = load("hosting/active");
        active.setProperty(website, String.valueOf(System.currentTimeMillis()));
        save("hosting/active", active);
    }

    /** A properties file of the data folder, named by its path below it without ".properties". */
    private Properties load(String name) {
        Properties properties = new Properties();
        File file = new File(folder, name + ".properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return properties;
    }

    private void save(String name, Properties properties) {
        File file = new File(folder, name + ".properties");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static Response hostingAnswer(String status, String message, String website) {
        try {
            return json(new JSONObject().put("status", status).put("message", message).put("website", website).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores (or updates) the backup password of a user ID; an empty ID or password is refused with no body. */
    private synchronized Response backup(Map<String, String> params) {
        String userId = params.getOrDefault("user_id", "").trim();
        String password = params.getOrDefault("password", "");
        if (userId.isEmpty() || password.trim().isEmpty()) {
            return text(Response.Status.BAD_REQUEST, "");
        }
        try {
            Properties accounts = load("backup_accounts");
            boolean update = accounts.containsKey(userId);
            accounts.setProperty(userId, password);
            save("backup_accounts", accounts);
            return text(Response.Status.OK, update ? "Backup password updated." : "Backup account created.");
        } catch (UncheckedIOException e) {
            return text(Response.Status.INTERNAL_ERROR, "");
        }
    }

    /** Answers a user ID and password that a backup stored; anything else is refused with no body. */
    private synchronized Response restore(Map<String, String> params) {
        String userId = params.getOrDefault("user_id", "").trim();
        try {
            if (!userId.isEmpty() && params.getOrDefault("password", "").equals(load("backup_accounts").getProperty(userId))) {
                return text(Response.Status.OK, "Projects of user " + userId + " restored.");
            }
            return text(Response.Status.FORBIDDEN, "");
        } catch (UncheckedIOException e) {
            return text(Response.Status.INTERNAL_ERROR, "");
        }
    }

    /** A file of the app's bundled games (src/main/assets/html_games), read from the repo root. */
    private Response gameFile(String path) {
        File root = new File("src/main/assets");
        File file = new File(root, path);
        try {
            if (!file.getCanonicalPath().startsWith(new File(root, "html_games").getCanonicalPath() + File.separator)
                    || !file.isFile()) {
                return text(Response.Status.NOT_FOUND, "Not found: " + path);
            }
            return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(path), new FileInputStream(file), file.length());
        } catch (IOException e) {
            return text(Response.Status.INTERNAL_ERROR, e.getMessage());
        }
    }

    static Response text(Response.Status status, String body) {
        return newFixedLengthResponse(status, "text/plain; charset=utf-8", body);
    }

    static Response json(String body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", body);
    }
}
