// Stands in for the video cropper, under the name the app calls (org.ffmpeg.android.a_2); the cropper is not served: it copies its input to its output.
package org.ffmpeg.android;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a_2 {
    public a_2(Context context, File workDir) {
    }

    /**
     * "Crops" input into output at the given size and offset: the input is copied unchanged and
     * the listener told 0 (success), or 1 if the copy failed.
     */
    public void a(String inputPath, String outputPath, int width, int height, int x, int y, d listener) {
        int exitCode = 0;
        try {
            copy(new File(inputPath), new File(outputPath));
        } catch (IOException e) {
            listener.a(String.valueOf(e));
            exitCode = 1;
        }
        listener.a(exitCode);
    }

    private static void copy(File from, File to) throws IOException {
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
            return;
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
