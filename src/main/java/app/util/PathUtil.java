package app.util;

import android.text.TextUtils;

import java.io.File;

public abstract class PathUtil {
  static {
    Logger.getInstance("DzCommon");
  }

  /**
   * Returns the path with a trailing separator. If path is empty, path returned as-is.
   */
  static public String withTrailingSeparator(String path) {
    // Null and "" come back unchanged. On Android "a/b" becomes "a/b/", and "a/b/" stays as it is.
    if (TextUtils.isEmpty(path))
      return path;

    String sepa = File.separator;
    if (path.endsWith(sepa))
      return path;

    return path + sepa;
  }
}
