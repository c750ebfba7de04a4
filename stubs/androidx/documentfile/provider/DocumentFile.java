/*
 * Every document here is a plain java.io.File, so tree and single content uris act like the
 * library's File-based documents.
 */
package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A document backed by a plain File. The storage-access tree a picker returns
 * ({@code content://com.android.externalstorage.documents/tree/primary:Download}) is the matching
 * directory of external storage; a file:// uri is that file; any other tree is a directory of the
 * app's files named after it. Files created here have file:// uris, which the ContentResolver opens.
 */
public class DocumentFile {
    private final DocumentFile parent;
    private File file;

    DocumentFile(DocumentFile parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    public static DocumentFile fromFile(File file) {
        return new DocumentFile(null, file);
    }

    /**
     * In this stub a single-uri document can list files, create files and directories, and rename;
     * the library's single documents throw UnsupportedOperationException for these calls.
     */
    public static DocumentFile fromSingleUri(Context context, Uri singleUri) {
        return new DocumentFile(null, fileFor(context, singleUri));
    }

    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        File dir = fileFor(context, treeUri);
        // Creates the directory on disk; the library's fromTreeUri only wraps the uri and creates
        // nothing.
        dir.mkdirs();
        return new DocumentFile(null, dir);
    }

    public static boolean isDocumentUri(Context context, Uri uri) {
        // This stub accepts any content uri; the library checks the uri's provider and path
        // through DocumentsContract.
        return uri != null && "content".equals(uri.getScheme());
    }

    private static File fileFor(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        String id = uri.getLastPathSegment();
        if (id == null) {
            id = "document";
        }
        int colon = id.indexOf(':');
        if (colon >= 0) {
            String volume = id.substring(0, colon);
            String path = id.substring(colon + 1);
            File root = "primary".equals(volume) ? Environment.getExternalStorageDirectory()
                    : new File(context.getFilesDir(), "documents/" + volume);
            return path.isEmpty() ? root : new File(root, path);
        }
        return new File(new File(context.getFilesDir(), "documents"), id);
    }

    /** Makes an empty file in this directory; the MIME type's extension is added when the name has none. */
    public DocumentFile createFile(String mimeType, String displayName) {
        String name = displayName;
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension != null && !name.contains(".")) {
            name = name + "." + extension;
        }
        File target = new File(file, name);
        try {
            file.mkdirs();
            if (!target.exists() && !target.createNewFile()) {
                return null;
            }
            return new DocumentFile(this, target);
        } catch (IOException e) {
            return null;
        }
    }

    public DocumentFile createDirectory(String displayName) {
        File target = new File(file, displayName);
        if (target.isDirectory() || target.mkdirs()) {
            return new DocumentFile(this, target);
        }
        return null;
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    public String getName() {
        return file.getName();
    }

    public String getType() {
        if (file.isDirectory()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    public DocumentFile getParentFile() {
        return parent;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public boolean isFile() {
        return file.isFile();
    }

    public boolean isVirtual() {
        return false;
    }

    public long lastModified() {
        return file.lastModified();
    }

    public long length() {
        return file.length();
    }

    public boolean canRead() {
        return file.canRead();
    }

    public boolean canWrite() {
        return file.canWrite();
    }

    public boolean delete() {
        deleteContents(file);
        return file.delete();
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteContents(f);
                }
                f.delete();
            }
        }
    }

    public boolean exists() {
        return file.exists();
    }

    public DocumentFile[] listFiles() {
        ArrayList<DocumentFile> results = new ArrayList<>();
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                results.add(new DocumentFile(this, f));
            }
        }
        return results.toArray(new DocumentFile[0]);
    }

    public DocumentFile findFile(String displayName) {
        for (DocumentFile doc : listFiles()) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }

    public boolean renameTo(String displayName) {
        File target = new File(file.getParentFile(), displayName);
        if (file.renameTo(target)) {
            file = target;
            return true;
        }
        return false;
    }
}
