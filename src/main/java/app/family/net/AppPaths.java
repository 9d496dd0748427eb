/*
 * Holds app-wide static settings: cache and image-cache paths built at class load under the
 * application's files directory, the upload endpoint, and an intent extra key.
 */
package app.family.net;

import app.core.MainApplication;

import java.io.File;

/**
 * 配置类
 */
 public abstract class AppPaths {

     /**
      * 调试模式开关
      */
     public static boolean debugMode =false;

     /**
      * 当前应用的缓存目录 (files/cache)
      */
     public static final String cacheDir= MainApplication.Companion.getInstance().getFilesDir().getAbsolutePath()+ File.separator+"cache";
     /**
      * 图片缓存目录 (cacheDir/image_cache)
      */
     public static final String imageCacheDir=cacheDir+File.separator+"image_cache";

     /**
      * Chosen once at class load from debugMode's value then, false by default, so setting
      * debugMode later leaves this URL unchanged.
      */
     public static final String uploadUrl =debugMode?app.common.ServerUrls.host("https://openapi-dev.family.example/api/yey/file/upload"):app.common.ServerUrls.host("https://openapi.family.example/api/yey/file/upload");


     /**
      * 意图额外数据的键名
      */
     public static String extraTitleKey="INTENT_EXTRA_TITLEX";

}
