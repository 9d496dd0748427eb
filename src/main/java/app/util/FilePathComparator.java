/*
 * Sorts File objects with nulls first, then by absolute path through the shared
 * FileNameComparator, so the directory text is part of the base-name comparison.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

public final class FilePathComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;

        if (file1 == null){
            return file2 == null ? 0 : -1;
        }
        if (file2 == null) {
            return 1;
        }

        String path1 = file1.getAbsolutePath();
        String path2 = file2.getAbsolutePath();
        return FileUtils.fileNameComparator.compare(path1, path2);
    }
}
