/*
 * get returns one shared instance per cache folder. put writes a value as UTF-8 text into a file
 * named after its key, and getAsJSONArray reads the whole file back and parses it. Read and write
 * failures give null or leave no file, so callers see only "present" or "absent". Reads and writes
 * are synchronized on the one instance.
 */
package com.torrozo.kaixin.cache;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * A small file cache under the app's cache folder: one file per key, holding the value as text.
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Keyed by the folder's absolute path, so every Context gets the same object and therefore the
     * same lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context context) {
        // The folder is not created here; put creates it on the first write.
        File dir = new File(context.getCacheDir(), "ACache");
        String key = dir.getAbsolutePath();
        ACache cache = INSTANCES.get(key);
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(key, cache);
        }
        return cache;
    }

    public void put(String key, JSONArray value) {
        put(key, value.toString());
    }

    /**
     * The array stored under key, or null when there is none or it can't be read.
     */
    public JSONArray getAsJSONArray(String key) {
        String text = getAsString(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The whole file is overwritten. If writing fails, the partial file is deleted, so a later
     * read finds nothing rather than truncated text.
     */
    private synchronized void put(String key, String value) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            OutputStream out = new FileOutputStream(file(key));
            try {
                out.write(value.getBytes(UTF8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            file(key).delete();
        }
    }

    private synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(f);
            try {
                // The buffer is sized to the file length at open. The loop is needed because read
                // may return fewer bytes than asked, and if the file shrinks, only the off bytes
                // actually read are decoded.
                byte[] data = new byte[(int) f.length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                    off += n;
                }
                return new String(data, 0, off, UTF8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private File file(String key) {
        // Files are named by key.hashCode(), so keys with equal hash codes, such as "Aa" and "BB",
        // share one file.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
