/*
 * Holds a message, a status number and a list of carousel entries. Each entry names a picture by
 * id and URL and links to an article both by articleId and by a nested ArticleBean. String and
 * list getters swap null for "" or an empty list. The nested article and both createTime values
 * are returned as stored and may be null, and setters keep whatever they are given.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class IndexBannerData {
    private String msg;
    private int status;
    private List<DataBean>data;

    /**
     * The empty list made for a null field is new on each call and is not stored back, so adding
     * to it does not change this bean.
     */
    public List<DataBean> getData() {
        if(data==null)
            return new ArrayList<>();
        return data;
    }

    public String getMsg() {
        if(msg==null)
            return "";
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private ArticleBean article;
        /**
         * This id and article.getArticleId() are set separately, and nothing here keeps them
         * equal.
         */
        private int articleId;
        private int carouselId;
        private String carouselName;
        /**
         * Typed as Object, so the getter passes back whatever value was set, of any type, or null;
         * callers must check its type before using it.
         */
        private Object createTime;
        private int pictureId;
        private String pictureUrl;

        /**
         * Unlike the String getters, this one does no null check: a missing article comes back as
         * null and must be guarded before its fields are read.
         */
        public ArticleBean getArticle() {
            return article;
        }

        public int getArticleId() {
            return articleId;
        }

        public int getCarouselId() {
            return carouselId;
        }

        public String getCarouselName() {
            if(carouselName==null)
                return "";
            return carouselName;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public int getPictureId() {
            return pictureId;
        }

        public String getPictureUrl() {
            if(pictureUrl==null)
                return "";
            return pictureUrl;
        }

        public void setArticle(ArticleBean article) {
            this.article = article;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setCarouselId(int carouselId) {
            this.carouselId = carouselId;
        }

        public void setCarouselName(String carouselName) {
            this.carouselName = carouselName;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setPictureId(int pictureId) {
            this.pictureId = pictureId;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public static class ArticleBean {
            private int articleId;
            private String author;
            private String content;
            /**
             * Same as the outer createTime: an untyped Object with no null default.
             */
            private Object createTime;
            private String title;
            /**
             * A plain int with no range check, which reads as 0 when never set.
             */
            private int type;

            public int getArticleId() {
                return articleId;
            }

            public String getAuthor() {
                if(author==null)
                    return "";
                return author;
            }

            public String getContent() {
                if(content==null)
                    return "";
                return content;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public String getTitle() {
                if(title==null)
                    return "";
                return title;
            }

            public int getType() {
                return type;
            }

            public void setArticleId(int articleId) {
                this.articleId = articleId;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
