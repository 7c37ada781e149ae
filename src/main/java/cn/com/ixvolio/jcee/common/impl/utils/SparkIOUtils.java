/*
 * Reads or writes a whole file in one call; writing creates missing parent directories and
 * replaces any existing content.
 */
package cn.com.ixvolio.jcee.common.impl.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SparkIOUtils {

    public static byte[] readAllBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }

    public static void writeAllBytes(byte[] data, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The result is not checked; if the directory still does not exist, Files.write
            // throws.
            file.getParentFile().mkdirs();
        }
        Files.write(file.toPath(), data);
    }
}
