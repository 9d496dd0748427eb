/*
 * Holds a status, a message and one page of entries together with its paging metadata. Every field
 * has a plain getter and setter with no null substitution, so lists, strings and Object fields
 * come back as null when unset and ints as 0. Each entry in the page carries ids, a creation time,
 * picture and login strings and a nested user record. Several fields of that user record are typed
 * Object, so their runtime class depends on what was stored.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class ZanFragmentBean {

    /**
     * data is null until setData is called, and getData returns it unchanged.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Unlike VisitorsMsgBean, msg is neither defaulted nor normalized, so this may return
        // null.
        return msg;
    }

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
     * Paging values such as pageNum, pages, nextPage and hasNextPage are stored independently; no
     * method checks them against each other or against list.size(), so a caller that sets one must
     * set the related ones itself.
     */
    public static class DataBean {

        private int endRow;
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
        private List<ListBean> list;
        /**
         * Page numbers meant for a navigator; getNavigatepageNums returns this stored list itself,
         * or null.
         */
        private List<Integer> navigatepageNums;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returns null when no list was set, so callers iterating a page must guard against that,
         * unlike the list getters in the other beans.
         */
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

        /**
         * pageNum and pageSize are stored as given; for example, pageNum 2 with pageSize 10 does
         * not make getStartRow return 11 unless setStartRow is also called.
         */
        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * pages is not derived from total and pageSize; total 25 with pageSize 10 leaves pages at
         * 0 until setPages(3) is called.
         */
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

        /**
         * Named isIsFirstPage so that, under the JavaBeans rule for boolean getters, the property
         * name is isFirstPage, matching the field; renaming it changes the property name that
         * bean-based tools see.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * Follows the same naming pattern as isIsFirstPage, giving the property isLastPage.
         */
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

        /**
         * Its name gives the same isFirstPage property as its getter.
         */
        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list show through
         * getList.
         */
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
         * loginName and headPic appear both here and in auser; nothing keeps the two copies in
         * step.
         */
        public static class ListBean {

            private AuserBean auser;
            private int awesomeId;
            private int circlesId;
            private int createPeople;
            private String createTime;
            private String headPic;
            /**
             * isDel is an int flag, 0 when unset; no values are checked here.
             */
            private int isDel;
            private String loginName;
            private int status;
            /**
             * Declared as Object, so whatever value was stored comes back unconverted; callers
             * must test its class before casting.
             */
            private Object type;

            public AuserBean getAuser() {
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

            public String getHeadPic() {
                return headPic;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getLoginName() {
                return loginName;
            }

            public int getStatus() {
                return status;
            }

            public Object getType() {
                return type;
            }

            /**
             * Stores the reference directly; a null auser leaves getAuser returning null.
             */
            public void setAuser(AuserBean auser) {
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

            /**
             * createTime is kept as an unparsed string here, while AuserBean declares its own
             * createTime as Object.
             */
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

            public void setStatus(int status) {
                this.status = status;
            }

            public void setType(Object type) {
                this.type = type;
            }

            /**
             * Nested user record with account identifiers, contact strings and credential strings,
             * stored exactly as set with no validation or null substitution.
             */
            public static class AuserBean {

                /**
                 * Fields typed Object (address, age, bean, createTime, email, nickName, sex,
                 * status) accept any value; their runtime class depends on what was stored, so
                 * casts must be checked.
                 */
                private Object address;
                private Object age;
                private Object bean;
                private int classId;
                private Object createTime;
                private Object email;
                private String headPic;
                private String huanxinId;
                private String huanxinPassword;
                private int isDel;
                private int kindergartenId;
                private String level;
                private String loginName;
                private String mobilePhone;
                private Object nickName;
                private String password;
                private int pictureId;
                private int roleId;
                private Object sex;
                /**
                 * status is Object here but int in ListBean, so the two cannot be compared without
                 * conversion.
                 */
                private Object status;
                /**
                 * type is int here, while ListBean.type is Object.
                 */
                private int type;
                private int userId;

                public Object getAddress() {
                    return address;
                }

                public Object getAge() {
                    return age;
                }

                public Object getBean() {
                    return bean;
                }

                public int getClassId() {
                    return classId;
                }

                public Object getCreateTime() {
                    return createTime;
                }

                public Object getEmail() {
                    return email;
                }

                public String getHeadPic() {
                    return headPic;
                }

                /**
                 * huanxinId and huanxinPassword are returned as stored; nothing in this class
                 * links them to other fields.
                 */
                public String getHuanxinId() {
                    return huanxinId;
                }

                public String getHuanxinPassword() {
                    return huanxinPassword;
                }

                public int getIsDel() {
                    return isDel;
                }

                /**
                 * kindergartenId, roleId and classId are ints that default to 0 when unset.
                 */
                public int getKindergartenId() {
                    return kindergartenId;
                }

                public String getLevel() {
                    return level;
                }

                public String getLoginName() {
                    return loginName;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public Object getNickName() {
                    return nickName;
                }

                public String getPassword() {
                    return password;
                }

                public int getPictureId() {
                    return pictureId;
                }

                public int getRoleId() {
                    return roleId;
                }

                public Object getSex() {
                    return sex;
                }

                /**
                 * Returns the raw Object, which may be null or of any class.
                 */
                public Object getStatus() {
                    return status;
                }

                public int getType() {
                    return type;
                }

                public int getUserId() {
                    return userId;
                }

                /**
                 * Setters from here on assign the argument unchanged, null included; the
                 * Object-typed setters also accept values of any class.
                 */
                public void setAddress(Object address) {
                    this.address = address;
                }

                public void setAge(Object age) {
                    this.age = age;
                }

                public void setBean(Object bean) {
                    this.bean = bean;
                }

                public void setClassId(int classId) {
                    this.classId = classId;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                public void setEmail(Object email) {
                    this.email = email;
                }

                public void setHeadPic(String headPic) {
                    this.headPic = headPic;
                }

                public void setHuanxinId(String huanxinId) {
                    this.huanxinId = huanxinId;
                }

                public void setHuanxinPassword(String huanxinPassword) {
                    this.huanxinPassword = huanxinPassword;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public void setKindergartenId(int kindergartenId) {
                    this.kindergartenId = kindergartenId;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setLoginName(String loginName) {
                    this.loginName = loginName;
                }

                public void setMobilePhone(String mobilePhone) {
                    this.mobilePhone = mobilePhone;
                }

                public void setNickName(Object nickName) {
                    this.nickName = nickName;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setPictureId(int pictureId) {
                    this.pictureId = pictureId;
                }

                public void setRoleId(int roleId) {
                    this.roleId = roleId;
                }

                public void setSex(Object sex) {
                    this.sex = sex;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * userId is an int, so an unset id reads as 0 rather than null, and callers cannot
                 * tell it apart from a real 0.
                 */
                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
