/*
 * Holds a paged result as a tree of serializable plain objects. The outer bean carries an int
 * status, a message and one DataBean. The DataBean carries page counters and flags plus a list of
 * ListBean entries, and each ListBean nests one MyAwesomeBean and lists of AwesomeListBean,
 * CommentListBean, PictureListBean and ShareListBean items. No method computes anything: getters
 * return the stored field and setters store their argument. The exceptions are some String
 * accessors in AwesomeListBean, PictureListBean and ShareListBean, which swap null for an empty
 * string; everywhere else null and unset values pass straight through to callers.
 */
package com.dalderen.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so data and each nested bean must be
 * serializable too; each nested class here does declare Serializable. data is null until setData
 * is called with a value.
 */
public class MySchoolcircleBean implements Serializable {
    private DataBean data;
    private String msg;
    /**
     * A primitive int, so a status that was never set reads as 0 and cannot be told apart from a
     * real status of 0.
     */
    private int status;

    public DataBean getData() {
        // The null branch returns the same null the field holds, so callers still get null when no
        // DataBean has been set and must check before calling into it.
        if (data == null) {
            return null;
        }
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts null, after which getData returns null again.
     */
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
     * Page container whose int counters and boolean flags are stored exactly as set. No method
     * relates them, so size need not equal getList().size(), hasNextPage need not agree with
     * pageNum and pages, and endRow need not follow from startRow and pageSize.
     */
    public static class DataBean implements Serializable{


        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * isFirstPage and isLastPage are read through isIsFirstPage and isIsLastPage and written
         * through setIsFirstPage and setIsLastPage; any code that finds accessors by name has to
         * use these exact spellings.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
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
         * Both lists stay null until set. The getters hand back the stored reference and the
         * setters keep the caller's reference without copying, so a change made through either
         * side shows up in this bean.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returned as stored; it is not worked out from pageNum and pages, so it is only as
         * accurate as the value last set.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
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

        /**
         * size is an independent int; nothing checks it against the length of list.
         */
        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        /**
         * total is not derived from list or pages; a bean that was never filled reports 0 here.
         */
        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Elements are Integer objects, so unboxing a null element into an int throws
         * NullPointerException; callers reading numbers out should check for null first.
         */
        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One entry of the page. Its child lists and myAwesome are returned raw, so any of them
         * may be null when unset, and every int field reads 0 when unset.
         */
        public static class ListBean  implements Serializable{
            /**
             * auser and type are typed Object, so they accept any value and callers must test and
             * cast before use. Serialization succeeds only if the value held at that moment is
             * itself serializable; otherwise writing throws NotSerializableException.
             */
            private Object auser;
            private int circlesId;
            private int circlesLike;
            private int classId;
            /**
             * commentNum is stored separately from commentList, so the count and the list length
             * can differ; code showing a count should decide which one it trusts.
             */
            private int commentNum;
            /**
             * content, createTime, headPic and loginName have no null guard in this class and can
             * come back null.
             */
            private String content;
            /**
             * This class spells the field createPepole while the nested beans use createPeople;
             * each accessor follows its own spelling.
             */
            private int createPepole;
            private String createTime;
            /**
             * headPic is a String here but an Object in MyAwesomeBean, AwesomeListBean and
             * CommentListBean, so code shared between them cannot assume one type.
             */
            private String headPic;
            private int isDel;
            private String loginName;
            /**
             * A single nested bean rather than a list; it is null when never set.
             */
            private MyAwesomeBean myAwesome;
            private int sex;
            private int status;
            private Object type;
            private int userType;
            /**
             * All four lists start null and are passed in and out by reference, so callers must
             * check for null before iterating.
             */
            private List<AwesomeListBean> awesomeList;
            private List<CommentListBean> commentList;
            private List<PictureListBean> pictureList;
            private List<ShareListBean> shareList;

            public Object getAuser() {
                return auser;
            }

            public int getCirclesId() {
                return circlesId;
            }

            /**
             * circlesLike is independent of awesomeList; nothing keeps the number equal to the
             * list length.
             */
            public int getCirclesLike() {
                return circlesLike;
            }

            public int getClassId() {
                return classId;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public String getContent() {
                return content;
            }

            public int getCreatePepole() {
                return createPepole;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHeadPic() {
                return headPic;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getLoginName() {
                return loginName;
            }

            public MyAwesomeBean getMyAwesome() {
                return myAwesome;
            }

            public int getSex() {
                return sex;
            }

            public int getStatus() {
                return status;
            }

            public Object getType() {
                return type;
            }

            public int getUserType() {
                return userType;
            }

            public List<AwesomeListBean> getAwesomeList() {
                return awesomeList;
            }

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            public List<PictureListBean> getPictureList() {
                return pictureList;
            }

            public List<ShareListBean> getShareList() {
                return shareList;
            }

            public void setAuser(Object auser) {
                this.auser = auser;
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

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            /**
             * Stores the reference as given, including null, with no copy.
             */
            public void setAwesomeList(List<AwesomeListBean> awesomeList) {
                this.awesomeList = awesomeList;
            }

            public void setCommentList(List<CommentListBean> commentList) {
                this.commentList = commentList;
            }

            public void setPictureList(List<PictureListBean> pictureList) {
                this.pictureList = pictureList;
            }

            public void setShareList(List<ShareListBean> shareList) {
                this.shareList = shareList;
            }

            /**
             * Same fields as AwesomeListBean except that loginName is typed Object, and none of
             * its accessors replace null. So getCreateTime here can return null, while
             * AwesomeListBean.getCreateTime never does.
             */
            public static class MyAwesomeBean  implements Serializable{
                private Object auser;
                private int awesomeId;
                private int circlesId;
                private int createPeople;
                private String createTime;
                private Object headPic;
                private int isDel;
                /**
                 * Object-typed, unlike the String loginName in ListBean and AwesomeListBean, so a
                 * caller that wants text has to check and convert it.
                 */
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
             * Only createTime and loginName are guarded against null, in both getter and setter.
             * For example, setLoginName(null) followed by getLoginName() yields an empty string.
             * headPic, auser and type stay raw Objects that may be null.
             */
            public static class AwesomeListBean  implements Serializable{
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
                    // Checked in the getter as well as the setter because a field that was never
                    // set still starts as null; this branch is what keeps the result non-null in
                    // that case.
                    if (createTime == null) {
                        return  "";
                    }
                    return createTime;
                }

                public Object getHeadPic() {
                    return headPic;
                }

                public int getIsDel() {
                    return isDel;
                }

                public String getLoginName() {
                    // Same two-sided guard as createTime: an unset or null name reads back as an
                    // empty string.
                    if (loginName == null) {
                        return "";
                    }
                    return loginName;
                }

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
                    // Storing an empty string instead of null keeps the field and the getter in
                    // agreement after any setter call.
                    if (createTime == null) {
                        this.createTime = "";
                    } else {
                        this.createTime = createTime;
                    }
                }

                public void setHeadPic(Object headPic) {
                    this.headPic = headPic;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public void setLoginName(String loginName) {
                    if (loginName == null) {
                        this.loginName = "";
                    } else {
                        this.loginName = loginName;
                    }
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }

            /**
             * No accessor here replaces null, so content, createTime and loginName may come back
             * null, unlike the guarded String getters of the sibling beans.
             */
            public static class CommentListBean  implements Serializable{
                private Object auser;
                private int circlesId;
                private int commentId;
                private int commentLike;
                /**
                 * commentPid, myCommentLike, status and type are typed Object, so each needs a
                 * type check before use and must hold a serializable value when the bean is
                 * written.
                 */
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
                    return content;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public Object getHeadPic() {
                    return headPic;
                }

                public int getIsDel() {
                    return isDel;
                }

                public String getLoginName() {
                    return loginName;
                }

                public Object getMyCommentLike() {
                    return myCommentLike;
                }

                /**
                 * Returns Object, while ListBean.getStatus returns int, so comparing the two needs
                 * a cast or conversion, and this one may be null.
                 */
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
             * createTime, picUrl and pictureName are guarded in both getter and setter, so none of
             * their getters ever returns null. For example, setPicUrl(null) followed by
             * getPicUrl() yields an empty string; status and type remain nullable Objects.
             */
            public static class PictureListBean  implements Serializable{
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
                    if (createTime == null) {
                        return "";
                    }
                    return createTime;
                }

                public String getPicUrl() {
                    // An empty result means no value was set, so code that loads from this should
                    // treat "" as absent.
                    if (picUrl == null) {
                        return "";
                    }
                    return picUrl;
                }

                public int getPictureId() {
                    return pictureId;
                }

                public String getPictureName() {
                    if (pictureName == null) {
                        return "";
                    }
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
                    if (createTime == null) {
                        this.createTime = "";
                    } else {
                        this.createTime = createTime;
                    }
                }

                public void setPicUrl(String picUrl) {
                    // Null becomes an empty string on the way in, matching what the getter returns
                    // for an unset field.
                    if (picUrl == null) {
                        this.picUrl = "";
                    } else {
                        this.picUrl = picUrl;
                    }
                }

                public void setPictureId(int pictureId) {
                    this.pictureId = pictureId;
                }

                public void setPictureName(String pictureName) {
                    if (pictureName == null) {
                        this.pictureName = "";
                    } else {
                        this.pictureName = pictureName;
                    }
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }

            /**
             * Every String field is guarded in both directions, so every String getter here
             * returns non-null. Only type, a nullable Object, and id, an int that reads 0 when
             * unset, lack that guarantee.
             */
            public static class ShareListBean  implements Serializable{
                private String content;
                private String createTime;
                private String fileName;
                private String fileUrl;
                private int id;
                private String loadUrl;
                private String title;
                private Object type;

                public String getContent() {
                    // Returns "" for a never-set field, since the setter guard alone cannot cover
                    // the initial null.
                    if (content == null) {
                        return  "";
                    }
                    return content;
                }

                public String getCreateTime() {
                    if (createTime == null) {
                        return  "";
                    }
                    return createTime;
                }

                public String getFileName() {
                    if (fileName == null) {
                        return  "";
                    }
                    return fileName;
                }

                public String getFileUrl() {
                    if (fileUrl == null) {
                        return  "";
                    }
                    return fileUrl;
                }

                public int getId() {
                    return id;
                }

                public String getLoadUrl() {
                    // Same guard as the other String getters; an empty result means nothing was
                    // set.
                    if (loadUrl == null) {
                        return  "";
                    }
                    return loadUrl;
                }

                public String getTitle() {
                    if (title == null) {
                        return  "";
                    }
                    return title;
                }

                public Object getType() {
                    return type;
                }

                public void setContent(String content) {
                    if (content == null) {
                        this.content = "";
                    } else {
                        this.content = content;
                    }
                }

                public void setCreateTime(String createTime) {
                    if (createTime == null) {
                        this.createTime = "";
                    } else {
                        this.createTime = createTime;
                    }
                }

                public void setFileName(String fileName) {
                    if (fileName == null) {
                        this.fileName = "";
                    } else {
                        this.fileName = fileName;
                    }
                }

                public void setFileUrl(String fileUrl) {
                    if (fileUrl == null) {
                        this.fileUrl = "";
                    } else {
                        this.fileUrl = fileUrl;
                    }
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLoadUrl(String loadUrl) {
                    // Null is stored as an empty string, so a later getLoadUrl returns "" rather
                    // than null.
                    if (loadUrl == null) {
                        this.loadUrl = "";
                    } else {
                        this.loadUrl = loadUrl;
                    }
                }

                public void setTitle(String title) {
                    if (title == null) {
                        this.title = "";
                    } else {
                        this.title = title;
                    }
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }
        }
    }
}
