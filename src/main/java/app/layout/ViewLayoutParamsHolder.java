/*
 * Writes a JSONObject as a UTF-8 file under one subdirectory of the app's files directory.
 * writeJson does not take lock itself, so callers synchronize on it as they need.
 */
package app.layout;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes JSON files under a directory of the app's files; lock guards what uses the files.
 */
public final class ViewLayoutParamsHolder {
    public final Object lock = new Object();
    public final String directory;

    public ViewLayoutParamsHolder(String directory) {
        this.directory = directory;
    }

    public void writeJson(Context context, String fileName, JSONObject json) throws IOException {
        File dir = new File(context.getFilesDir(), directory);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // FileOutputStream replaces an existing file of that name, and try-with-resources closes
        // the stream even when the write throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
