/*
 * Wraps a status, a message and a data object that groups a list of carousel entries with a list
 * of AppMenuBean menu items. The outer getData returns null when data was never set, so callers
 * must check it before reaching the lists. Below that level, lists and Strings read back as empty
 * instead of null.
 */
package com.dalderen.family.bean;

import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;

import java.util.ArrayList;
import java.util.List;

public class IndexBeans {

    private DataBeanX data;
    private int status;
    private String msg;

    /**
     * There is no default here, unlike getMsg: an unset data yields null.
     */
    public DataBeanX getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        if(msg==null)
            return "";
        return msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBeanX {
        private List<CarouselsBean> carousels;

        private List<AppMenuBean> app;

        public List<AppMenuBean> getApp() {
            // A fresh empty list is built on each call and is not stored, so adding to it leaves
            // the bean unchanged.
            if(app==null){
                return new ArrayList<>();
            }
            return app;
        }

        public List<CarouselsBean> getCarousels() {
            if(carousels==null){
                return new ArrayList<>();
            }
            return carousels;
        }

        public void setApp(List<AppMenuBean> app) {
            this.app = app;
        }

        public void setCarousels(List<CarouselsBean> carousels) {
            this.carousels = carousels;
        }

        public static class CarouselsBean {
            private int carouselId;
            private String carouselName;
            private String pictureUrl;

            public int getCarouselId() {
                return carouselId;
            }

            public String getCarouselName() {
                if(carouselName==null)
                    return "";
                return carouselName;
            }

            public String getPictureUrl() {
                if(pictureUrl==null)
                    return "";
                return pictureUrl;
            }

            public void setCarouselId(int carouselId) {
                this.carouselId = carouselId;
            }

            /**
             * The setter itself turns null into "", so after any call the field holds a non-null
             * value. The getter's null check still covers the case where the setter was never
             * called.
             */
            public void setCarouselName(String carouselName) {
                if(carouselName==null)
                    carouselName="";
                this.carouselName = carouselName;
            }

            public void setPictureUrl(String pictureUrl) {
                if(pictureUrl==null)
                    pictureUrl="";
                this.pictureUrl = pictureUrl;
            }
        }
    }
}
