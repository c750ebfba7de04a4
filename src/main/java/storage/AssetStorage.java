package storage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the app's projects and tools, kept under the app's external Documents folder
 * (getExternalFilesDir(DIRECTORY_DOCUMENTS)). Paths and folders are relative to that folder.
 */
public final class AssetStorage {
    public final Context context;
    public final int kind;

    public AssetStorage(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final File root() {
        // Can return null when shared storage is unavailable, and every path in this class is
        // built on it.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }

    /** Writes content to folder/name, creating the folder first; an existing file is replaced. */
    public final boolean writeFile(String name, String content, String folder) {
        File dir = new File(root(), folder);
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("aloask-log", "Failed to create folder: " + dir.getAbsolutePath());
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // Written as UTF-8, the same charset that readFile and shareProject decode with.
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Log.e("aloask-log", "Failed to write " + name, e);
            return false;
        }
    }

    /**
     * Same as writeFile, with the same argument order: name, content, folder.
     */
    public final boolean createFile(String name, String content, String folder) {
        return writeFile(name, content, folder);
    }

    public final boolean write(String name, String content, String folder) {
        return writeFile(name, content, folder);
    }

    public final boolean saveFile(String name, String content, String folder) {
        return writeFile(name, content, folder);
    }

    /** The files and folders directly inside the project folder. */
    public final ArrayList listProjectFiles(String folder) {
        ArrayList files = new ArrayList();
        // listFiles gives null for a missing folder or a plain file, which yields an empty list
        // here.
        File[] children = new File(root(), folder).listFiles();
        if (children != null) {
            files.addAll(Arrays.asList(children));
        }
        return files;
    }

    /** The path of a file under the Documents folder, relative to it, e.g. "MyProject/index.html". */
    public final String relativePath(File file) {
        // The separator is added so a sibling folder sharing the prefix is not cut. With root
        // ".../Documents", the path ".../Documents2/a.txt" stays whole.
        String base = root().getAbsolutePath() + File.separator;
        String path = file.getAbsolutePath();
        // A file outside the Documents folder comes back as its absolute path.
        return path.startsWith(base) ? path.substring(base.length()) : path;
    }

    /** The text of the file at path, or "" when it cannot be read. */
    public final String readFile(String path) {
        File file = new File(root(), path);
        // The buffer is sized once from the current length. A missing file has length 0; opening
        // it then throws and "" is returned.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // read can return fewer bytes than asked, so this loops. If the file shrinks, the loop
            // stops at end of stream and only the bytes read are decoded.
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) > 0) {
                offset += read;
            }
            return new String(data, 0, offset, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("aloask-log", "Failed to read " + path, e);
            return "";
        }
    }

    /**
     * Joins with "/": ("index.html", "MyProject") reads "MyProject/index.html".
     */
    public final String readFile(String name, String folder) {
        return readFile(folder + "/" + name);
    }

    public final String readFileIn(String name, String folder) {
        return readFile(folder + "/" + name);
    }

    public final boolean exists(String path) {
        return new File(root(), path).exists();
    }

    public final boolean hasFile(String path) {
        return exists(path);
    }

    /** Deletes the file or folder at path with everything in it. */
    public final boolean delete(String path) {
        // Children go first because File.delete fails on a folder that is not empty.
        return deleteTree(new File(root(), path));
    }

    public final boolean deleteFolder(String path) {
        return delete(path);
    }

    public final boolean clear(String path) {
        return delete(path);
    }

    public final boolean renameFolder(String oldName, String newName) {
        // Both names are relative to the Documents folder, so this can also move a folder.
        // renameTo reports failure by returning false, not by throwing.
        return new File(root(), oldName).renameTo(new File(root(), newName));
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are ignored; the final delete fails if any child is left, so false
                // means the path itself is still there.
                deleteTree(child);
            }
        }
        return file.delete();
    }

    /** The lower-case extension of a file name, or "" when it has none. */
    public static String extensionOf(String fileName) {
        // The last dot wins: "app.min.js" gives "js", ".gitignore" gives "gitignore" and "README"
        // gives "".
        int dot = fileName.lastIndexOf('.');
        return dot == -1 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** 1 text or code, 2 any other file, 3 image, 4 video, 5 audio. */
    public static int typeOf(String extension) {
        switch (extension) {
            case "png": case "jpg": case "jpeg": case "gif": case "webp": case "bmp": case "ico":
                return 3;
            case "mp4": case "webm": case "3gp": case "mkv": case "mov":
                return 4;
            case "mp3": case "wav": case "ogg": case "m4a": case "aac": case "flac":
                return 5;
            // The empty extension is listed here, so files without one count as text.
            case "html": case "htm": case "css": case "js": case "json": case "md": case "txt": case "xml": case "svg": case "":
                return 1;
            default:
                return 2;
        }
    }

    public final File getRoot() {
        return root();
    }

    public final File getFile(String path) {
        return new File(getRoot(), path);
    }

    /** Path of the file relative to the Documents folder. */
    public final String getPath(File file) {
        return relativePath(file);
    }

    public final boolean fileExists(String path) {
        return exists(path);
    }

    public final boolean folderExists(String path) {
        // False both for a missing path and for a plain file.
        return getFile(path).isDirectory();
    }

    /** Folders first, then files, each sorted by name. */
    public final ArrayList listFiles(String path) {
        ArrayList<File> list = new ArrayList<>();
        File[] files = getFile(path).listFiles();
        if (files == null) {
            return list;
        }
        // Directories sort before files whatever their names. Within each group case is ignored,
        // so "b" sorts before "C".
        Arrays.sort(files, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        });
        list.addAll(Arrays.asList(files));
        return list;
    }

    public final boolean createFolder(String path) {
        // Returns false when the folder already exists, not only on failure.
        return getFile(path).mkdirs();
    }

    /** Gives the file or folder a new name in the same folder. */
    public final boolean rename(String path, String newName) {
        File file = getFile(path);
        // The new name stays in the same parent: "site/a.css" renamed to "b.css" becomes
        // "site/b.css".
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    /** Shows the details of a file or folder: name, location, size and last change. */
    public final void handleFile(String path) {
        File file = getFile(path);
        String message = "Name: " + file.getName()
                + "\nLocation: " + path
                + "\nSize: " + sizeOf(file) + " bytes"
                + "\nModified: " + DateFormat.getDateTimeInstance().format(new Date(file.lastModified()));
        new AlertDialog.Builder(context)
                .setTitle("Details")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    private static long sizeOf(File file) {
        // listFiles is null for a plain file, so its own length counts. A folder's size is the sum
        // of every file below it.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /** Shares the code of the project's index.html as text. */
    public final void shareProject(String projectName) {
        String code = "";
        try {
            // If index.html cannot be read, code stays "" and an empty text is still shared.
            code = new String(Files.readAllBytes(getFile(projectName + "/index.html").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, projectName);
        intent.putExtra(Intent.EXTRA_TEXT, code);
        // The chooser asks for the receiving app each time rather than using a stored default.
        context.startActivity(Intent.createChooser(intent, "Share project"));
    }
}
