package app.storage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Project files under the app's external Documents folder; every path is relative to it, e.g.
 * "My Project/index.html".
 */
public final class AssetStorage {
    public final Context context;
    public final int mode;

    public AssetStorage(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public final File getRoot() {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    }

    public final File getFile(String path) {
        return new File(getRoot(), path);
    }

    /** Path of the file relative to the Documents folder. */
    public final String getPath(File file) {
        String root = getRoot().getAbsolutePath();
        String path = file.getAbsolutePath();
        return path.startsWith(root + "/") ? path.substring(root.length() + 1) : path;
    }

    public final boolean exists(String path) {
        return getFile(path).exists();
    }

    public final boolean hasFile(String path) {
        return getFile(path).isFile();
    }

    public final boolean fileExists(String path) {
        return getFile(path).exists();
    }

    public final boolean folderExists(String path) {
        return getFile(path).isDirectory();
    }

    /** Folders first, then files, each sorted by name. */
    public final ArrayList listFiles(String path) {
        ArrayList<File> list = new ArrayList<>();
        File[] files = getFile(path).listFiles();
        if (files == null) {
            return list;
        }
        Arrays.sort(files, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        });
        list.addAll(Arrays.asList(files));
        return list;
    }

    public final boolean createFile(String name, String content, String folder) {
        File dir = getFile(folder);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public final boolean createFolder(String path) {
        return getFile(path).mkdirs();
    }

    /** Deletes the file, or the folder with everything in it. */
    public final boolean delete(String path) {
        return deleteRecursive(getFile(path));
    }

    private static boolean deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }

    /** Gives the file or folder a new name in the same folder. */
    public final boolean rename(String path, String newName) {
        File file = getFile(path);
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
            code = new String(Files.readAllBytes(getFile(projectName + "/index.html").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, projectName);
        intent.putExtra(Intent.EXTRA_TEXT, code);
        context.startActivity(Intent.createChooser(intent, "Share project"));
    }
}
