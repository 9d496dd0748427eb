/*
 * Models a paged list response of circle posts: a top-level status and message wrap a DataBean,
 * which carries page counters plus a list of ListBean posts, and each post nests its like,
 * comment, picture and share records. Every type here implements Serializable, so a whole response
 * tree can be written as one object graph as long as the values held in its Object-typed fields
 * are serializable too. Getters turn a null String into "" and a null list into a new, unstored
 * empty ArrayList. Getters for nested beans and Object fields return whatever is held, including
 * null.
 */
package com.dalderen.family.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the outer envelope; status is a plain int that reads 0 when never set, so an unset
 * status cannot be told apart from a real 0.
 */
public class MySchoolcircleBean implements Serializable {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * Unlike the list and string getters, this returns null when no data was set, so callers must
     * check it before reading page counters or the post list.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * A null message reads as "", so an absent message and an empty one look the same to callers.
     */
    public String getMsg() {
        if (msg == null) return "";
        return msg;
    }

    /**
     * The status is returned as a raw int; nothing in these classes treats any value as success or
     * failure, so that meaning is left to the caller.
     */
    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holds one page of posts plus its page metadata. No field is derived from another, so size
     * and the length of list, or pageNum and the has/is flags, agree only if whoever fills the
     * bean keeps them consistent.
     */
    public static class DataBean implements Serializable{

        /**
         * Every counter below reads 0 and every boolean reads false until set.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * navigateFirstPage, navigateLastPage and navigatePages are stored apart from
         * navigatepageNums; nothing checks that the number list actually spans that range.
         */
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;

        /**
         * The elements are ListBean, the per-post record nested below.
         */
        private List<ListBean> list;
        /**
         * Page numbers are held as boxed Integer, so an element can be null, and unboxing such an
         * element into an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * A missing list reads as empty, so a caller iterating posts needs no null check, but
         * adding to the returned list only sticks when a list was set.
         */
        public List<ListBean> getList() {
            if (list == null) return new ArrayList<>();
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        /**
         * This uses the same null fallback as getList: a new empty list that is not kept.
         */
        public List<Integer> getNavigatepageNums() {
            if (navigatepageNums == null) return new ArrayList<>();
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * The field is named isFirstPage, but the accessor pair is isFirstPage/setFirstPage, so
         * bean-style tools see a property called firstPage; isLastPage works the same way.
         */
        public boolean isFirstPage() {
            return isFirstPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        /**
         * The field and parameter names differ, so the assignment needs no this qualifier.
         */
        public void setFirstPage(boolean firstPage) {
            isFirstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setLastPage(boolean lastPage) {
            isLastPage = lastPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Holds one post in the page. Its scalar fields mirror MySchoolCircleDetailsGsonBean, but
         * type is an Object here rather than a double, and it adds auser, myAwesome, sex and
         * status along with typed like and comment lists.
         */
        public static class ListBean implements Serializable {
            /**
             * auser, status and type are untyped Object fields whose runtime class depends on what
             * is assigned; serializing the enclosing tree throws NotSerializableException if that
             * class is not Serializable.
             */
            private Object auser;
            private int circlesId;
            private int circlesLike;
            private int classId;
            /**
             * commentNum and circlesLike are stored counts, set separately from commentList and
             * awesomeList, so a count and its list's size can differ.
             */
            private int commentNum;
            private String content;
            private int createPepole;
            private String createTime;
            private String headPic;
            private int isDel;
            private String loginName;

            /**
             * This is a single nested record, not a list, and its getter returns null when it is
             * unset.
             */
            private MyAwesomeBean myAwesome;
            /**
             * sex and userType are plain ints that read 0 when unset.
             */
            private int sex;
            private Object status;
            private Object type;
            private int userType;

            private List<AwesomeListBean> awesomeList;

            private List<CommentListBean> commentList;

            private List<PictureListBean> pictureList;

            private List<ShareListBean> shareList;

            public Object getAuser() {
                return auser;
            }

            /**
             * Returns the stored list when present, so edits reach this post; otherwise it returns
             * a throwaway empty list.
             */
            public List<AwesomeListBean> getAwesomeList() {
                if (awesomeList == null) return new ArrayList<>();
                return awesomeList;
            }

            public int getCirclesId() {
                return circlesId;
            }

            public int getCirclesLike() {
                return circlesLike;
            }

            public int getClassId() {
                return classId;
            }

            public List<CommentListBean> getCommentList() {
                if (commentList == null) return new ArrayList<>();
                return commentList;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getContent() {
                if (content == null) return "";
                return content;
            }

            public int getCreatePepole() {
                return createPepole;
            }

            public String getCreateTime() {
                if (createTime == null) return "";
                return createTime;
            }

            public String getHeadPic() {
                if (headPic == null) return "";
                return headPic;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getLoginName() {
                if (loginName == null) return "";
                return loginName;
            }

            /**
             * Returns null when unset, unlike the list getters, so check the result before reading
             * awesomeId or status from it.
             */
            public MyAwesomeBean getMyAwesome() {
                return myAwesome;
            }

            public List<PictureListBean> getPictureList() {
                if (pictureList == null) return new ArrayList<>();
                return pictureList;
            }

            public int getSex() {
                return sex;
            }

            public List<ShareListBean> getShareList() {
                if (shareList == null) return new ArrayList<>();
                return shareList;
            }

            public Object getStatus() {
                return status;
            }

            /**
             * Callers must cast or inspect the returned Object; no conversion to a number or
             * string happens here.
             */
            public Object getType() {
                return type;
            }

            public int getUserType() {
                return userType;
            }

            public void setAuser(Object auser) {
                this.auser = auser;
            }

            public void setAwesomeList(List<AwesomeListBean> awesomeList) {
                this.awesomeList = awesomeList;
            }

            public void setCirclesId(int circlesId) {
                this.circlesId = circlesId;
            }

            public void setCirclesLike(int circlesLike) {
                this.circlesLike = circlesLike;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setCommentList(List<CommentListBean> commentList) {
                this.commentList = commentList;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatePepole(int createPepole) {
                this.createPepole = createPepole;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public void setMyAwesome(MyAwesomeBean myAwesome) {
                this.myAwesome = myAwesome;
            }

            public void setPictureList(List<PictureListBean> pictureList) {
                this.pictureList = pictureList;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setShareList(List<ShareListBean> shareList) {
                this.shareList = shareList;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            /**
             * This like record is shaped almost like AwesomeListBean, except that loginName is an
             * Object with no empty-string fallback, so getLoginName can return null here but never
             * on AwesomeListBean.
             */
            public static class MyAwesomeBean implements Serializable {
                private Object auser;
                private int awesomeId;
                private int circlesId;
                private int createPeople;
                private String createTime;
                /**
                 * headPic is Object-typed and returned exactly as held, null included; loginName
                 * below behaves the same way.
                 */
                private Object headPic;
                private int isDel;
                private Object loginName;
                private int status;
                private Object type;

                public Object getAuser() {
                    return auser;
                }

                public int getAwesomeId() {
                    return awesomeId;
                }

                public int getCirclesId() {
                    return circlesId;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public String getCreateTime() {
                    if (createTime == null) return "";
                    return createTime;
                }

                public Object getHeadPic() {
                    return headPic;
                }

                public int getIsDel() {
                    return isDel;
                }

                public Object getLoginName() {
                    return loginName;
                }

                /**
                 * status is an int here, reading 0 when unset, while the enclosing post holds its
                 * status as an Object.
                 */
                public int getStatus() {
                    return status;
                }

                public Object getType() {
                    return type;
                }

                public void setAuser(Object auser) {
                    this.auser = auser;
                }

                public void setAwesomeId(int awesomeId) {
                    this.awesomeId = awesomeId;
                }

                public void setCirclesId(int circlesId) {
                    this.circlesId = circlesId;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setHeadPic(Object headPic) {
                    this.headPic = headPic;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public void setLoginName(Object loginName) {
                    this.loginName = loginName;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }

            /**
             * One entry of a post's awesome list. loginName falls back to "" and createTime to "",
             * but headPic, auser and type are returned as held.
             */
            public static class AwesomeListBean implements Serializable {
                private Object auser;
                private int awesomeId;
                private int circlesId;
                private int createPeople;
                private String createTime;
                private Object headPic;
                private int isDel;
                private String loginName;
                private int status;
                private Object type;

                public Object getAuser() {
                    return auser;
                }

                public int getAwesomeId() {
                    return awesomeId;
                }

                public int getCirclesId() {
                    return circlesId;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public String getCreateTime() {
                    if (createTime == null) return "";
                    return createTime;
                }

                public Object getHeadPic() {
                    return headPic;
                }

                public int getIsDel() {
                    return isDel;
                }

                public String getLoginName() {
                    if (loginName == null) return "";
                    return loginName;
                }

                /**
                 * The status getter returns the raw int, and 0 is indistinguishable from an unset
                 * value.
                 */
                public int getStatus() {
                    return status;
                }

                public Object getType() {
                    return type;
                }

                public void setAuser(Object auser) {
                    this.auser = auser;
                }

                public void setAwesomeId(int awesomeId) {
                    this.awesomeId = awesomeId;
                }

                public void setCirclesId(int circlesId) {
                    this.circlesId = circlesId;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setHeadPic(Object headPic) {
                    this.headPic = headPic;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }

            /**
             * One comment on a post. commentPid and myCommentLike are Object fields returned
             * without defaults, so callers must handle null from their getters, while content and
             * loginName fall back to "".
             */
            public static class CommentListBean implements Serializable {
                private Object auser;
                private int circlesId;
                private int commentId;
                private int commentLike;
                private Object commentPid;
                private String content;
                private int createPeople;
                private String createTime;
                private Object headPic;
                private int isDel;
                private String loginName;
                private Object myCommentLike;
                private Object status;
                private Object type;

                public Object getAuser() {
                    return auser;
                }

                public int getCirclesId() {
                    return circlesId;
                }

                /**
                 * commentId and commentLike read 0 when not set.
                 */
                public int getCommentId() {
                    return commentId;
                }

                public int getCommentLike() {
                    return commentLike;
                }

                public Object getCommentPid() {
                    return commentPid;
                }

                public String getContent() {
                    if (content == null) return "";
                    return content;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public String getCreateTime() {
                    if (createTime == null) return "";
                    return createTime;
                }

                public Object getHeadPic() {
                    return headPic;
                }

                public int getIsDel() {
                    return isDel;
                }

                public String getLoginName() {
                    if (loginName == null) return "";
                    return loginName;
                }

                public Object getMyCommentLike() {
                    return myCommentLike;
                }

                public Object getStatus() {
                    return status;
                }

                public Object getType() {
                    return type;
                }

                public void setAuser(Object auser) {
                    this.auser = auser;
                }

                public void setCirclesId(int circlesId) {
                    this.circlesId = circlesId;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public void setCommentLike(int commentLike) {
                    this.commentLike = commentLike;
                }

                public void setCommentPid(Object commentPid) {
                    this.commentPid = commentPid;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setHeadPic(Object headPic) {
                    this.headPic = headPic;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setMyCommentLike(Object myCommentLike) {
                    this.myCommentLike = myCommentLike;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }

            /**
             * Holds one picture of a post. This variant adds status and type over the details
             * bean's PictureListBean and is the only one of the two that implements Serializable.
             */
            public static class PictureListBean implements Serializable {
                private int circlesId;
                private int createPeople;
                private String createTime;
                private String picUrl;
                private int pictureId;
                private String pictureName;
                private Object status;
                private Object type;

                public int getCirclesId() {
                    return circlesId;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public String getCreateTime() {
                    if (createTime == null) return "";
                    return createTime;
                }

                /**
                 * A missing URL reads as an empty string, so a caller that loads the image gets ""
                 * rather than null and has to test for emptiness itself.
                 */
                public String getPicUrl() {
                    if (picUrl == null) return "";
                    return picUrl;
                }

                public int getPictureId() {
                    return pictureId;
                }

                public String getPictureName() {
                    if (pictureName == null) return "";
                    return pictureName;
                }

                public Object getStatus() {
                    return status;
                }

                public Object getType() {
                    return type;
                }

                public void setCirclesId(int circlesId) {
                    this.circlesId = circlesId;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setPictureId(int pictureId) {
                    this.pictureId = pictureId;
                }

                public void setPictureName(String pictureName) {
                    this.pictureName = pictureName;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }

            /**
             * A shared item of a post holding both fileUrl and loadUrl; the getters treat each one
             * independently, so either can be "" while the other holds a value.
             */
            public static class ShareListBean implements Serializable {
                private String content;
                private String createTime;
                private String fileName;
                private String fileUrl;
                private int id;
                private String loadUrl;
                private String title;
                private Object type;

                public String getContent() {
                    if (content == null) return "";
                    return content;
                }

                public String getCreateTime() {
                    if (createTime == null) return "";
                    return createTime;
                }

                public String getFileName() {
                    if (fileName == null) return "";
                    return fileName;
                }

                public String getFileUrl() {
                    if (fileUrl == null) return "";
                    return fileUrl;
                }

                /**
                 * id reads 0 when not set.
                 */
                public int getId() {
                    return id;
                }

                public String getLoadUrl() {
                    if (loadUrl == null) return "";
                    return loadUrl;
                }

                public String getTitle() {
                    if (title == null) return "";
                    return title;
                }

                /**
                 * type is the only field in this class whose getter has no fallback, so it may
                 * return null.
                 */
                public Object getType() {
                    return type;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLoadUrl(String loadUrl) {
                    this.loadUrl = loadUrl;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }
        }
    }
}
