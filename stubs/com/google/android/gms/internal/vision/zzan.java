// Stand-in for the Mobile Vision text recogniser: hands the picture on to Debian's tesseract program
// (packages tesseract-ocr, tesseract-ocr-eng) and returns its lines.
package com.google.android.gms.internal.vision;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class zzan {
    private final File cacheDir;

    public zzan(Context context, zzam options) {
        this.cacheDir = context.getCacheDir();
    }

    // isOperational: true when the tesseract program can be run.
    public boolean zzb() {
        try {
            Process process = new ProcessBuilder("tesseract", "--version").redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            return process.waitFor() == 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    // Recognises the whole upright bitmap; each line of tesseract's TSV words becomes one zzah with
    // its block number (zzf) and its index among the block's lines (zzg).
    public zzah[] zza(Bitmap bitmap, zzs metadata, zzaj region) {
        List<zzah> lines = new ArrayList<>();
        File image = null;
        try {
            image = File.createTempFile("ocr", ".png", cacheDir);
            try (OutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", image.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // Columns: level, page, block, paragraph, line, word, left, top, width, height, conf, text.
            String lineKey = null;
            int block = -1;
            int lineInBlock = 0;
            zzah current = null;
            for (String row; (row = reader.readLine()) != null; ) {
                String[] f = row.split("\t", -1);
                if (f.length < 12 || !f[0].equals("5") || f[11].trim().isEmpty()) {
                    continue;
                }
                String key = f[2] + "/" + f[3] + "/" + f[4];
                if (!key.equals(lineKey)) {
                    int rowBlock = Integer.parseInt(f[2]);
                    lineInBlock = rowBlock == block ? lineInBlock + 1 : 0;
                    block = rowBlock;
                    lineKey = key;
                    current = new zzah();
                    current.zzc = f[11];
                    current.zzf = block;
                    current.zzg = lineInBlock;
                    lines.add(current);
                } else {
                    current.zzc += " " + f[11];
                }
            }
            process.waitFor();
        } catch (IOException e) {
            return new zzah[0];
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (image != null) {
                image.delete();
            }
        }
        return lines.toArray(new zzah[0]);
    }
}
