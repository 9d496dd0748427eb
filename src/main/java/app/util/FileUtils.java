/*
 * Static file helpers that split path strings into directory, name and extension, check existence,
 * delete recursively and copy streams into files. Failures are logged through the shared logger
 * and reported as false rather than thrown. FileName splits a name into base, trailing number and
 * extension for the shared fileNameComparator, so changing getExtension or changeExtension also
 * changes sort order.
 */
package app.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Comparator;

public abstract class FileUtils {
    public static Logger logger = Logger.getInstance("DzCommon");

    static {
        new FilePathComparator();
    }

    /**
     * One stateless instance, shared with FilePathComparator and any other caller.
     */
    public static final Comparator fileNameComparator = new FileNameComparator();

    /**
     * Returns the extension with its dot, taken from the name part only: "/a.b/c.tar.gz" gives
     * ".gz" and "/a.b/c" gives "". Null or empty input is returned unchanged.
     */
    public static String getExtension(String path) {
        String fileName = getFileName(path);
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }

        int index = fileName.lastIndexOf('.');
        if (index < 0) {
            return "";
        } else {
            return fileName.substring(index);
        }
    }

    /**
     * Replaces the last extension of the name part and keeps the directory. ("/d/a.jpg", null,
     * ".png") gives "/d/a.png"; an empty extensionName strips the extension, and null keeps the
     * current one.
     */
    public static String changeExtension(String fileName, String fileNameSuffix, String extensionName) {
        if (fileName == null) {
            return null;
        }

        String dir = null;
        if (TextUtils.isEmpty(fileName)) {
            dir = fileName;
        } else {
            int index = fileName.lastIndexOf(File.separator);
            if (index < 0) {
                dir = "";
            } else {
                dir = fileName.substring(0, index + 1);
            }
        }

        if (extensionName == null) {
            extensionName = getExtension(fileName);
        }

        String name = getFileName(fileName);
        if (!TextUtils.isEmpty(name)) {
            // A leading dot counts as the extension, so ".nomedia" ends up with an empty name
            // part.
            int index = name.lastIndexOf('.');
            if (index >= 0) {
                name = name.substring(0, index);
            }
        }

        return dir + name + extensionName;
    }

    public static boolean isFileExists(File file) {
        try {
            // True only for an existing regular file, so a directory gives false; exceptions such
            // as a SecurityException are logged and give false.
            return file.exists() && file.isFile();
        } catch (Exception exception) {
            logger.errorFormat(
                    "DzFile.exists(%s) failed for %s", file.getName(), exception.toString());
            return false;
        }
    }

    /**
     * Deletes a file, or a directory once it is empty. With recursive false, a non-empty directory
     * is left alone and the result is false. A missing file also gives false.
     */
    public static boolean deleteRecursively(File file, boolean recursive) {
        try {
            if (!file.exists()) {
                return false;
            }

            if (file.isFile()) {
                return file.delete();
            }

            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null || files.length == 0) {
                    return file.delete();
                }
                if (files.length > 0 && !recursive) {
                    return false;
                }

                // Children are deleted depth-first, and the walk stops at the first failure, so a
                // false result can leave the tree partly deleted.
                for (File file1 : files) {
                    if (!deleteRecursively(file1, recursive)) {
                        return false;
                    }
                }
                return file.delete();
            }
        } catch (Exception exception) {
            logger.errorFormat(
                    "DzFile.delete(%s) failed for %s", file.getPath(), exception.toString());
        }

        return false;
    }

    /**
     * Copies until read returns -1, then flushes, but closes neither stream; the caller owns both.
     * Null streams or an IOException give false.
     */
    public static boolean copyStream(InputStream in, OutputStream out) {
        if (in == null || out == null) {
            return false;
        }

        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException exception) {
            logger.errorFormat("DzFile.copy(.., ..) failed for %s",exception.toString());
            return false;
        }
    }
    public static boolean writeStream(InputStream in, String toFilePath) {
        return writeStreamToFile(in, toFilePath, true);
    }

    /**
     * 将输入流保存到toFilePath
     */
    public static boolean writeStreamToFile(InputStream in, String toFilePath, boolean isOverwrite) {

        if (in == null) {
            return false;
        }

        if (TextUtils.isEmpty(toFilePath)) {
            return false;
        }

        // With isOverwrite false, an existing file is kept and the result is false; otherwise
        // FileOutputStream truncates the file.
        if (!isOverwrite && new File(toFilePath).exists()) {
            return false;
        }

        FileOutputStream out = null;
        try {
            // A missing parent directory makes this throw FileNotFoundException, which is logged
            // and gives false; the input stream is never closed here.
            out = new FileOutputStream(toFilePath);
            return copyStream(in, out);
        } catch (FileNotFoundException exception) {
            logger.errorFormat("DzFile.copy(.., %s) failed for %s", toFilePath, exception.toString());
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public static boolean deleteFile(File file) {
        try {
            return deleteRecursively(file, true);
        } catch (Exception exception) {
            logger.errorFormat(
                    "DzFile.delete(%s) failed for %s", file.getName(), exception.toString());
            return false;
        }
    }

    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return isFileExists(file);
    }

    /**
     * 递归遍历删除文件
     */
    public static boolean deletePath(String path) {
        // A null path makes the File constructor throw; the exception is caught here, so the
        // result is false.
        try {
            File file = new File(path);
            return deleteFile(file);
        } catch (Exception exception) {
            logger.errorFormat("DzFile.delete(%s) failed for %s", path, exception.toString());
            return false;
        }
    }

    /**
     * Returns the text after the last separator: "/a/b.txt" gives "b.txt", "/a/b/" gives "", and a
     * path with no separator comes back whole.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }

        int index = path.lastIndexOf(File.separator);
        if (index < 0) {
            return path;
        } else {
            return path.substring(index + 1);
        }
    }

    /**
     * When a full path is given, the directory stays inside baseName.
     */
    public static final class FileName {
        public final String baseName;
        public final int number;
        public final String extension;

        public FileName(String fileName) {
            if (TextUtils.isEmpty(fileName)) {
                baseName = "";
                number = -1;
                extension = "";
                return;
            }

            // Worked example for "photo(12).jpg": the extension is ".jpg" and the base
            // "photo(12)". The closing bracket moves into the extension, giving ").jpg" and
            // "photo(12". The digits then give number 12 and baseName "photo(".
            String extension1 = getExtension(fileName);
            String baseName1 = changeExtension(fileName, null, "");
            if (baseName1.length() > 0) {
                char e = baseName1.charAt(baseName1.length() - 1);
                if (e == ')' || e == ']' || e == '}') {
                    extension1 = e + extension1;
                    baseName1 = baseName1.substring(0, baseName1.length() - 1);
                }
            }

            int number = 0;
            // At most nine digits are read, so parseInt stays below Integer.MAX_VALUE:
            // "a1234567890" gives number 234567890 and baseName "a1".
            while (number < 9
                    && number < baseName1.length()
                    && Character.isDigit(baseName1.charAt(baseName1.length() - number - 1))) {
                ++number;
            }

            if (number > 0) {
                baseName = baseName1.substring(0, baseName1.length() - number);
                this.number =
                        Integer.parseInt(baseName1.substring(baseName1.length() - number, baseName1.length()));
            } else {
                baseName = baseName1;
                this.number = -1;
            }
            extension = extension1;
        }
    }
}
