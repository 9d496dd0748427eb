/*
 * Orders file names naturally. Null or empty names come first. Others compare by base name
 * ignoring case, then by trailing number, then by extension, and finally by the whole string
 * ignoring case.
 */
package app.util;

import android.text.TextUtils;

import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String str1 = (String) o1;
        String str2 = (String) o2;

        if (TextUtils.isEmpty(str1)){
            return TextUtils.isEmpty(str2) ? 0 : -1;
        }
        if (TextUtils.isEmpty(str2)) {
            return 1;
        }

        FileUtils.FileName name1 = new FileUtils.FileName(str1);
        FileUtils.FileName name2 = new FileUtils.FileName(str2);
        int retval = name1.baseName.compareToIgnoreCase(name2.baseName);
        if (retval != 0) {
            return retval;
        }

        // Numbers compare as integers, so "img2.png" sorts before "img10.png"; "img.png" has
        // number -1 and sorts before "img0.png".
        if (name1.number > name2.number) {
            return 1;
        }
        if (name1.number < name2.number) {
            return -1;
        }
        retval = name1.extension.compareToIgnoreCase(name2.extension);
        if (retval != 0) {
            return retval;
        }

        return str1.compareToIgnoreCase(str2);
    }
}
