/*
 * Routes tagged messages through one level filter to Android logcat and, when enabled, appends
 * each one as a timestamped line to a text file for the current day; it also saves a bitmap as a
 * PNG. Every public level method funnels into log, which does nothing until logSwitch(true) is
 * called. Writing to the file then depends on the write switch, which starts on. writeLogToFile
 * builds the file name from the current day, creates the directory and file as needed, and
 * restarts the file once it grows past one megabyte. The switches and date formatters are static
 * and shared by all callers.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具类
 */
public class LogFileUtils {

    /**
     * Starts false, so no message reaches logcat or the file until logSwitch(true) is called.
     */
    private static Boolean LOG_SWITCH = false; // 日志文件总开关
    private static Boolean LOG_WRITE_TO_FILE = true;// 日志写入文件开关
    /**
     * Level filter; the value 'v' lets every level through, because each check in log also accepts
     * 'v'.
     */
    private static char LOG_TYPE = 'v';// 输入日志类型
    private static String LOG_PATH_SDCARD_DIR =
            "../sdcard/log";// 日志文件在sdcard中的路径
    /**
     * Size limit in bytes (1,048,576); the next write to a file larger than this overwrites it
     * instead of appending.
     */
    private static long LIMIT_WRITE = 1024 * 1024;

    private static SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US); // 日志的输出格式
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd", Locale.US);// 日志文件格式
    private static String MYLOGFILEName = "PrintErrorLog.txt";// 本类输出的日志文件名称

    /**
     * 引用方法 LogFileUtils.d(TAG, "Debug Log");
     */
    public static void d(String TAG, String content) {
        log(TAG, content, 'd');
    }

    /**
     * 引用方法 LogFileUtils.e(TAG, "Error Log");
     */
    public static void e(String TAG, String content) {
        log(TAG, content, 'e');
    }

    /**
     * Returns 0 for a missing file or a directory, so writeLogToFile treats a file that does not
     * exist yet as empty.
     */
    public static long getFileSize(File f) {
        long size = 0;
        if (f.exists() && f.isFile()) {
            size = f.length();
        }
        return size;
    }

    /**
     * 引用方法 LogFileUtils.i(TAG, "Info Log");
     */
    public static void i(String TAG, String content) {
        log(TAG, content, 'i');
    }

    private static void log(String TAG, String content, char level) {
        if (LOG_SWITCH) {
            boolean isDebug = false;
            boolean isInfo = false;
            boolean isVerbose = false;
            boolean isWarn = false;
            boolean isError;
            // A level that fails its check falls through to the final else and is printed with
            // Log.v; with LOG_TYPE 'd', for example, an 'e' or 'w' message comes out at verbose
            // priority.
            isError = 'e' == level && ('e' == LOG_TYPE || 'v' == LOG_TYPE);
            isWarn = 'w' == level && ('w' == LOG_TYPE || 'v' == LOG_TYPE);
            isDebug = 'd' == level && ('d' == LOG_TYPE || 'v' == LOG_TYPE);
            isInfo = 'i' == level && ('d' == LOG_TYPE || 'v' == LOG_TYPE);
            if (isError) {
                Log.e(TAG, content);
            } else if (isWarn) {
                Log.w(TAG, content);
            } else if (isDebug) {
                Log.d(TAG, content);
            } else if (isInfo) {
                Log.i(TAG, content);
            } else {
                Log.v(TAG, content);
            }
            // The file records the raw level letter, whatever priority logcat used.
            if (LOG_WRITE_TO_FILE)
                writeLogToFile(String.valueOf(level), TAG, content);
        }
    }

    /**
     * 日志总开关，方法开始调用
     */
    public static void logSwitch(boolean tureorfalse) {
        LOG_SWITCH = tureorfalse;
    }

    /**
     * 日志写入开关，方法开始调用
     */
    public static void logWriteToFileSwitch(boolean tureorfalse) {
        LOG_WRITE_TO_FILE = tureorfalse;
    }

    /**
     * Returns 2 when the bitmap was written and flushed, and -1 when opening or writing the file
     * threw.
     */
    public static int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String data =
                Environment.getExternalStorageDirectory().getAbsolutePath();
        // 获取内置SD卡路径
        File appDir = new File(data, "JingChenImageCache");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The millisecond time becomes a name with second resolution and hyphens in the time part,
        // so two saves within the same second produce the same file name and the later one
        // overwrites the earlier.
        String fileName =
                "" + java.lang.System.currentTimeMillis(); // 图片名字
        fileName = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date(Long.parseLong(fileName))) + ".png";
        File file = new File(appDir, fileName);
        int falg;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            falg = 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            falg = -1;
        } catch (IOException e) {
            e.printStackTrace();
            falg = -1;
        } finally {
            // Closing in finally releases the stream on both the success and the failure path; a
            // failed close is only printed and does not change the result.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return falg;
    }
    /**
     * 使用Log.v()
     */
    public static void v(String TAG, String content) {
        log(TAG, content, 'v');
    }
    /**
     * 引用方法 LogFileUtils.w(TAG, "Warning Log");
     */
    public static void w(String TAG, String content) {
        log(TAG, content, 'w');
    }

    /**
     * 将Tag 和 Content 打印到txt文件中
     *
     * @param Tag     文件头
     * @param content 文件内容
     */
    private static void writeLogToFile(String logType, String Tag,
                                       String content) {
        Date nowtime = new Date();
        // The day part of the current time selects the file, so each day in the default time zone
        // gets its own "yyyy-MM-dd_PrintErrorLog.txt".
        String needWriteFiel = logfile.format(nowtime);
        // Line layout: timestamp to the second, four spaces, level letter, two spaces, tag, two
        // spaces, content.
        String needWriteMessage =
                myLogSdf.format(nowtime) + "    " + logType + "  " + Tag + "  "
                        + content;

        // A relative path, resolved against the process's working directory.
        File dirs = new File(LOG_PATH_SDCARD_DIR);

        if (!dirs.exists()) {
            dirs.mkdirs();
        }

        File file = new File(dirs.toString(), needWriteFiel + "_" + MYLOGFILEName);

        // A failure here is only printed; FileWriter below tries to create the file again, and its
        // IOException is caught too.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            FileWriter filerWriter;
            long Current_flie_size = getFileSize(file);

            // Past the limit the writer opens in overwrite mode, so the file restarts with just
            // this line; a 1,048,577-byte file shrinks to one entry, while a file of exactly
            // 1,048,576 bytes is still appended to.
            if (Current_flie_size > LIMIT_WRITE) {
                filerWriter = new FileWriter(file, false);
            } else {
                filerWriter = new FileWriter(file, true);
            }

            BufferedWriter bufWriter = new BufferedWriter(filerWriter);

            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
            // Closing the BufferedWriter flushes the line and closes the FileWriter under it, so
            // the second close has no further effect.
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
