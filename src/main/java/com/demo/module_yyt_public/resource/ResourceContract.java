/*
 * Pairs a view callback interface with a presenter interface for the resource screens: each
 * presenter request reports back through a success or fail method on the view. The view methods
 * have defaults, empty for success and debug logging for failure, so the activity and fragment
 * override only the callbacks they use.
 */
package com.demo.module_yyt_public.resource;

import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import java.io.File;

public  class ResourceContract {

    public interface IVIew {
        default void getResourceLeftSuccess(ResourceLeftBean resourceLeftBean) {}

        default void getResourceLeftFail(String error){
            ConsoleLogUtils.logDebug(error);
        }

        default void getResourceRightSuccess(ResourceRightBean resourceRightBean) {}

        default void getResourceRightFail(String error){
            ConsoleLogUtils.logDebug(error);
        }

        default void getResourceSearchSuccess(ResourceSearchBean resourceSearchBean) {}

        default void getResourceSearchFail(String error){
            ConsoleLogUtils.logDebug(error);
        }
        default void toSaveShareFile(File file, int type){
        }
    }


    public interface IPresenter {
        void getResourceLeft();
        /**
         * 获取资源库列表
         */
        void getResourceRight(String standardId);

        void getResourceSearch(String keys);

        void downloadResource(String  url,int type,String filePath);
    }


}
