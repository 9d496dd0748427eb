/*
 * Holds a school-circle result as a tree of plain Serializable beans. An outer envelope keeps a
 * status number, a message and a DataBean; the DataBean carries paging counters and a list of
 * ListBean posts. Each post owns lists of pictures, comments, awesome entries and shares, plus one
 * optional MyAwesomeBean. No type computes anything: values are set one at a time and read back
 * unchanged, except that some String accessors in PictureListBean, AwesomeListBean and
 * ShareListBean turn null into an empty string. Nothing checks that the counters agree with list
 * sizes, or that a nested circlesId matches the id of its post.
 */
package com.demo.module_yyt_public.bean.circle;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope never interprets status or msg, so a caller deciding success must compare status
 * itself. Every nested type also implements Serializable, so the whole tree can pass through Java
 * serialization, provided the List and Object values placed in it are serializable too. No
 * serialVersionUID is declared, so the id is computed from the class shape, and adding or removing
 * a field makes earlier serialized instances unreadable.
 */
public class MySchoolcircleBean implements Serializable {

    /**
     * This is null until setData is called, and getData returns the reference itself, so a caller
     * walking data then list must check both levels for null.
     */
    private DataBean data;
    private String msg;
    /**
     * Because this is a primitive, a value that was never set reads as 0 and can't be told apart
     * from a real 0.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This replaces the stored reference without copying the DataBean, so later changes made
     * through the caller's object show up here.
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
     * Holds the paging block. Every field is independent: setting pageNum does not update prePage,
     * nextPage, isFirstPage or any other field. Whoever fills the bean must keep them consistent,
     * and a reader should not assume that size equals list.size().
     */
    public static class DataBean implements Serializable{

        /**
         * Like every int and boolean in these beans, this defaults to 0 or false when it is never
         * set.
         */
        private int total;
        private int pageNum;
        private int startRow;
        private boolean hasPreviousPage;
        private int prePage;
        private int pageSize;
        private int pages;
        private int navigateLastPage;
        private boolean hasNextPage;
        /**
         * This is stored apart from the list, so reading list.size() directly avoids relying on
         * the two matching.
         */
        private int size;
        private int endRow;
        private int navigateFirstPage;
        /**
         * The getter isIsFirstPage and setter setIsFirstPage make JavaBeans introspection name
         * this property isFirstPage, matching the field. The same holds for isLastPage.
         */
        private boolean isFirstPage;
        private int navigatePages;
        private boolean isLastPage;
        /**
         * Neither prePage nor nextPage is clamped to the range 1 to pages, so either can hold 0 or
         * any other value exactly as given.
         */
        private int nextPage;
        /**
         * These are the post rows, and the field is null when never set. The setter stores the
         * caller's list itself, so later edits to that list show through getList, and edits to the
         * returned list change the bean.
         */
        private List<ListBean> list;
        /**
         * The entries are boxed Integers that nothing orders or ties to navigateFirstPage or
         * navigateLastPage. Unboxing a null element throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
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

        public List<Integer> getNavigatepageNums() {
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
         * Holds one post. commentNum and circlesLike are stored apart from commentList and
         * awesomeList, so they can disagree with those lists' sizes. Unlike the picture, awesome
         * and share beans, none of its String getters replace null, so content, title, headPic,
         * summary and the others can come back null.
         */
        public static class ListBean implements Serializable{

            private int classId;
            private int status;
            private int isDel;
            private int circlesId;
            /**
             * This is kept as a String with no parsing; any date handling is left to the caller.
             */
            private String createTime;
            private int sex;
            private String loginName;
            /**
             * The field is spelled createPepole, unlike createPeople in the nested beans. These
             * are separate property names, so code keyed on one spelling won't find the other.
             */
            private int createPepole;
            private String content;
            private String title;
            private String headPic;
            private String summary;
            /**
             * Because this is declared as Object, the value comes back untyped, so check it with
             * instanceof before casting. For serialization the stored object must itself be
             * Serializable, or writeObject throws NotSerializableException; the same applies to
             * every Object field below.
             */
            private Object auser;
            private Object type;
            private int commentNum;
            /**
             * Each of the four lists is set and returned by reference, is null when unset and may
             * also be empty, so code iterating them must handle both cases.
             */
            private List<PictureListBean> pictureList;
            private List<CommentListBean> commentList;
            private List<AwesomeListBean> awesomeList;
            private List<ShareListBean> shareList;
            /**
             * This is a single nested entry rather than a list, and it is null when unset, so
             * check it before reading its fields.
             */
            private MyAwesomeBean myAwesome;
            private int circlesLike;
            private int userType;

            public MyAwesomeBean getMyAwesome() {
                return myAwesome;
            }

            public void setMyAwesome(MyAwesomeBean myAwesome) {
                this.myAwesome = myAwesome;
            }

            public List<ShareListBean> getShareList() {
                return shareList;
            }

            public void setShareList(List<ShareListBean> shareList) {
                this.shareList = shareList;
            }

            public Object getAuser() {
                return auser;
            }

            public List<AwesomeListBean> getAwesomeList() {
                return awesomeList;
            }

            /**
             * This is the post's own id. The nested beans carry their own circlesId copies, and
             * nothing compares them with this one.
             */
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
                return commentList;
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

            public List<PictureListBean> getPictureList() {
                return pictureList;
            }

            public int getSex() {
                return sex;
            }

            public int getStatus() {
                return status;
            }

            public String getSummary() {
                return summary;
            }

            public String getTitle() {
                return title;
            }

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

            public void setPictureList(List<PictureListBean> pictureList) {
                this.pictureList = pictureList;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            /**
             * Holds one picture of a post. Its three String properties are null-safe in both
             * directions: the setters store an empty string for null, and the getters return an
             * empty string if the field is still null. Callers should test isEmpty() rather than
             * null.
             */
            public static class PictureListBean implements Serializable{

                private int circlesId;
                /**
                 * Here status and type are Object, while ListBean keeps status as an int, so the
                 * same name has a different type in each bean.
                 */
                private Object status;
                private int pictureId;
                private String createTime;
                private String pictureName;
                private String picUrl;
                private int createPeople;
                private Object type;

                public int getCirclesId() {
                    return circlesId;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public String getCreateTime() {
                    // The getter repeats the check because the field can be filled without the
                    // setter, for example when Java serialization restores fields directly, and it
                    // would then still be null.
                    return createTime==null?"":createTime;
                }

                public String getPicUrl() {
                    return picUrl==null?"":picUrl;
                }

                public int getPictureId() {
                    return pictureId;
                }

                public String getPictureName() {
                    return pictureName==null?"":pictureName;
                }

                public Object getStatus() {
                    return status;
                }

                public void setCirclesId(int circlesId) {
                    this.circlesId = circlesId;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public void setCreateTime(String createTime) {
                    // For example, setCreateTime(null) stores an empty string, so getCreateTime()
                    // returns an empty string and a null test on the result is never true.
                    this.createTime = createTime==null?"":createTime;
                }

                public void setPicUrl(String picUrl) {
                    // This uses the same mapping, so null and an empty string both end as an empty
                    // string and can't be told apart afterwards.
                    this.picUrl = picUrl==null?"":picUrl;
                }

                public void setPictureId(int pictureId) {
                    this.pictureId = pictureId;
                }

                public void setPictureName(String pictureName) {
                    this.pictureName = pictureName==null?"":pictureName;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public Object getType() {
                    return type;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }

            /**
             * Holds one comment, with no null guards: getContent, getCreateTime and getLoginName
             * return null when unset. headPic is typed Object here, not String as in ListBean, so
             * a caller wanting text must check its runtime type.
             */
            public static class CommentListBean implements Serializable{

                private int createPeople;
                private int commentId;
                /**
                 * Like commentPid, this is Object-typed and null when unset, and the bean gives
                 * its values no meaning.
                 */
                private Object myCommentLike;
                private int circlesId;
                private Object status;
                private String createTime;
                private Object type;
                /**
                 * This is stored on its own; nothing here counts likes or keeps the value in step
                 * with any list.
                 */
                private int commentLike;
                private Object headPic;
                private int isDel;
                private String content;
                /**
                 * Because this is Object-typed, code that treats it as an id must check the
                 * runtime type before casting, and a null value is allowed.
                 */
                private Object commentPid;
                private String loginName;
                private Object auser;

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
             * Holds one awesome entry on a post. Only createTime and loginName get the
             * null-to-empty mapping, in both getter and setter; headPic and auser are Object and
             * are returned exactly as stored.
             */
            public static class AwesomeListBean implements Serializable{

                private String loginName;
                private int circlesId;
                private String createTime;
                private Object headPic;
                private int createPeople;
                private int isDel;
                private int awesomeId;
                private Object auser;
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
                    return createTime==null?"":createTime;
                }

                public Object getHeadPic() {
                    return headPic;
                }

                public int getIsDel() {
                    return isDel;
                }

                public String getLoginName() {
                    // For example, if loginName was never set this returns an empty string, so
                    // concatenating it into a line of names adds nothing instead of the text null.
                    return loginName==null?"":loginName;
                }

                public int getStatus() {
                    return status;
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
                    this.createTime = createTime==null?"":createTime;
                }

                public void setHeadPic(Object headPic) {
                    this.headPic = headPic;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public void setLoginName(String loginName) {
                    // Mapping null here as well keeps the field non-null after any setter call;
                    // the getter's own check covers fields filled another way.
                    this.loginName = loginName==null?"":loginName;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public Object getType() {
                    return type;
                }

                public void setType(Object type) {
                    this.type = type;
                }
            }
            /**
             * Holds the same field set as AwesomeListBean, but without null guards, and loginName
             * is typed Object rather than String. Code shared between the two types can't call
             * String methods on loginName without checking its type first.
             */
            public static class MyAwesomeBean implements Serializable{

                private Object auser;
                private int circlesId;
                private String createTime;
                private Object headPic;
                private int createPeople;
                private int isDel;
                private Object type;
                private int awesomeId;
                private int status;
                private Object loginName;

                public Object getAuser() {
                    return auser;
                }

                public void setAuser(Object auser) {
                    this.auser = auser;
                }

                public int getCirclesId() {
                    return circlesId;
                }

                public void setCirclesId(int circlesId) {
                    this.circlesId = circlesId;
                }

                public String getCreateTime() {
                    // This returns null when unset, unlike AwesomeListBean.getCreateTime, which
                    // returns an empty string.
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public Object getHeadPic() {
                    return headPic;
                }

                public void setHeadPic(Object headPic) {
                    this.headPic = headPic;
                }

                public int getCreatePeople() {
                    return createPeople;
                }

                public void setCreatePeople(int createPeople) {
                    this.createPeople = createPeople;
                }

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public Object getType() {
                    return type;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public int getAwesomeId() {
                    return awesomeId;
                }

                public void setAwesomeId(int awesomeId) {
                    this.awesomeId = awesomeId;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public Object getLoginName() {
                    return loginName;
                }

                public void setLoginName(Object loginName) {
                    this.loginName = loginName;
                }
            }
            /**
             * Holds one share on a post. All six String properties map null to an empty string in
             * both directions, so these getters never return null. id is a primitive int that
             * reads 0 when unset, and type stays an untyped Object.
             */
            public static class ShareListBean implements Serializable{
                private String fileUrl;
                private String content;
                private String createTime;
                private String loadUrl;
                private String fileName;
                private String title;
                private int id;
                private Object type;

                public String getFileUrl() {
                    // This returns an empty string both for a missing value and for one set empty,
                    // so test isEmpty() before using it as an address.
                    return fileUrl==null?"":fileUrl;
                }

                public String getContent() {
                    return content==null?"":content;
                }

                public String getCreateTime() {
                    return createTime==null?"":createTime;
                }

                public String getLoadUrl() {
                    return loadUrl==null?"":loadUrl;
                }

                public String getFileName() {
                    return fileName==null?"":fileName;
                }

                public String getTitle() {
                    return title==null?"":title;
                }

                public int getId() {
                    return id;
                }

                public Object getType() {
                    return type;
                }

                public void setFileUrl(String fileUrl) {
                    // Storing an empty string instead of null keeps the field non-null after any
                    // setter call, so the getter's check matters only when the field is filled
                    // without the setter.
                    this.fileUrl = fileUrl==null?"":fileUrl;
                }

                public void setContent(String content) {
                    this.content = content==null?"":content;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime==null?"":createTime;
                }

                public void setLoadUrl(String loadUrl) {
                    this.loadUrl = loadUrl==null?"":loadUrl;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName==null?"":fileName;
                }

                public void setTitle(String title) {
                    this.title = title==null?"":title;
                }

                public void setId(int id) {
                    // This needs no guard because an int can't be null; an unset id simply reads
                    // as 0.
                    this.id = id;
                }

                public void setType(Object type) {
                    // The value is kept untyped and stored exactly as passed, including null.
                    this.type = type;
                }
            }
        }
    }
}
