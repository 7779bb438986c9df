/*
 * Static slots for a storage directory and its path, both null until assigned.
 */
package app.core;

import java.io.File;

public abstract class StorageConfig {
    public static File storageDir;
    public static String storagePath;
}
