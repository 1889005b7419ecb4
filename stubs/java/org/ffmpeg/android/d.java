// Stands in for the video cropper's progress listener, under the name the app calls (org.ffmpeg.android.d); the cropper is not served.
package org.ffmpeg.android;

public interface d {
    /** The run ended: 0 success, anything else failure. */
    void a(int exitCode);

    /** One line of progress output. */
    void a(String line);
}
