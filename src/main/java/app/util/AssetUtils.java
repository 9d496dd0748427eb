/*
 * Copies bundled assets into private app directories and returns the copy's path, reusing a copy
 * already on disk. getClonedFile maps its int code to a directory and builds the target path.
 * cloneAsset then streams the asset into a .tmp file and renames it into place only after a
 * successful write. Each failure returns null.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class AssetUtils {
   public static Logger LOG = Logger.getInstance("DzCommon");

   public static String getClonedFile(Context context, String fileName, int internalOnly) {
      if (TextUtils.isEmpty(fileName)) {
         return null;
      } else {
         Context appContext = AppMonitor.getContext();
         if (appContext == null) {
            return null;
         }

         String dirStr;
         int mode = internalOnly;
         // 0 uses "assets" with mode 0. 5601 uses "fonts" but resets mode to 0, so that code
         // itself never reaches getDir. Any other value uses "assets_pub" and is passed unchanged
         // as the getDir mode.
         switch(internalOnly) {
         case 0:
            dirStr = "assets";
            break;
         case 5601:
            mode = 0;
            dirStr = "fonts";
            break;
         default:
            dirStr = "assets_pub";
         }

         String dirPath;
         // getDir creates the directory when it is absent; the class lock keeps concurrent callers
         // from doing so at once, and any exception yields null.
         synchronized(AssetUtils.class) {
            try {
               File assets = appContext.getDir(dirStr, mode);
               dirPath = assets.getAbsolutePath();
            } catch (Exception e) {
               return null;
            }
         }

         String filePath = PathUtil.withTrailingSeparator(dirPath) + fileName;
         return cloneAsset(appContext, fileName, filePath);
      }
   }

   public static String cloneAsset(Context context, String assetName, String filePath) {
      if (TextUtils.isEmpty(assetName)) {
         return null;
      } else if (FileUtils.fileExists(filePath)) {
         return filePath;
      } else {
         if (context == null) {
            context = AppMonitor.getContext();
            if (context == null) {
               return null;
            }
         }

         String tempFilePath = filePath + ".tmp";
         InputStream is = null;

         try {
            is = context.getAssets().open(assetName);
            if (FileUtils.writeStream(is, tempFilePath)) {
               File tempFile = new File(tempFilePath);
               File file = new File(filePath);
               tempFile.renameTo(file);
               return filePath;
            }

            // The write failed: drop the partial temp file and fall through to null.
            FileUtils.deletePath(tempFilePath);
         } catch (IOException e) {
            LOG.warnFormat("DzAssets.getClonedFile(%s) failed for %s", assetName, e.toString());
            FileUtils.deletePath(tempFilePath);
            return null;
         } finally {
            if (is != null) {
               try {
                  is.close();
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

         }

         return null;
      }
   }

   public static String getFontFile(String fileName, int internalOnly) {
      // Always passes the fonts code 5601, whatever internalOnly holds.
      return getClonedFile((Context)null, fileName, 5601);
   }
}
