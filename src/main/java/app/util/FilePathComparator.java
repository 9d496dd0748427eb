package app.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by absolute path using FileNameComparator's rules. Null sorts first.
 */
public final class FilePathComparator implements Comparator {
    @Override
    public final int compare(Object file1, Object file2) {
        File file1_ = (File) file1;
        File file2_ = (File) file2;

        if (file1_ == null){
            return file2_ == null ? 0 : -1;
        }
        if (file2_ == null) {
            return 1;
        }

        String path1 = file1_.getAbsolutePath();
        String path2 = file2_.getAbsolutePath();
        return FileUtils.fileNameComparator.compare(path1, path2);
    }
}
