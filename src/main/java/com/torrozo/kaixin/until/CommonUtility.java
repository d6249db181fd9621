package com.torrozo.kaixin.until;

import java.io.File;

public class CommonUtility {

    /**
     * Deletes the folder at path with everything in it; true when nothing is left there.
     */
    public static boolean deleteDir(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            // A missing path counts as deleted.
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Results are ignored here; a child that remains makes its folder's delete()
                    // fail, and that false reaches the caller.
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
