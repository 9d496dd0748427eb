/*
 * Wraps a response with a status code, a message and a DataBeanX holding a list of AppMenuBean
 * entries and a list of CarouselsBean entries. The message getter and both list getters never
 * return null. getData does return null when no data was set, so callers check it before reaching
 * the lists.
 */
package com.dalderen.teacher.bean;

import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;

import java.util.ArrayList;
import java.util.List;

public class IndexBeans {

    private DataBeanX data;
    private String msg;
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg  == null  ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg  == null  ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBeanX {
        private List<AppMenuBean> app;
        private List<CarouselsBean> carousels;

        public List<AppMenuBean> getApp() {
            // Returns a new empty list per call when unset, without storing it, so additions to
            // that list are lost.
            return app == null  ? new ArrayList<>() : app;
        }

        public List<CarouselsBean> getCarousels() {
            return carousels == null  ? new ArrayList<>() : carousels;
        }

        public void setApp(List<AppMenuBean> app) {
            this.app = app;
        }

        public void setCarousels(List<CarouselsBean> carousels) {
            this.carousels = carousels;
        }


        /**
         * Has no setters; carouselId reads 0, and the name and URL read as empty strings, while
         * the fields are unset.
         */
        public static class CarouselsBean {

            private int carouselId;
            private String carouselName;
            private String pictureUrl;

            public int getCarouselId() {
                return carouselId;
            }

            public String getCarouselName() {
                return carouselName == null  ? "" : carouselName;
            }

            public String getPictureUrl() {
                return pictureUrl == null  ? "" : pictureUrl;
            }


        }
    }
}
