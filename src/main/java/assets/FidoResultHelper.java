/*
 * Recursively copies an asset tree onto the file system. A path whose listing is null or empty is
 * treated as one file and streamed across. Otherwise the destination folder is created and each
 * child is copied under the same name.
 */
package assets;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FidoResultHelper {
    /**
     * Copies an asset folder with its subfolders into the destination folder; a path that lists
     * nothing is copied as a file.
     */
    public static void copyAssetFolder(AssetManager assets, String assetPath, File destination) {
        try {
            String[] names = assets.list(assetPath);
            // An empty asset folder also lands here, so it is opened as a file, and the resulting
            // IOException is only printed.
            if (names == null || names.length == 0) {
                copyAssetFile(assets, assetPath, destination);
                return;
            }
            // The return value is ignored, so a folder that cannot be created shows up as failures
            // when its children are copied.
            destination.mkdirs();
            for (String name : names) {
                copyAssetFolder(assets, assetPath + "/" + name, new File(destination, name));
            }
        } catch (IOException e) {
            // Each recursive call catches its own failure, so one unreadable entry does not stop
            // its siblings from being copied.
            e.printStackTrace();
        }
    }

    private static void copyAssetFile(AssetManager assets, String assetPath, File destination) throws IOException {
        // Try-with-resources closes both streams even when a read or write fails; an existing
        // destination file is overwritten.
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
