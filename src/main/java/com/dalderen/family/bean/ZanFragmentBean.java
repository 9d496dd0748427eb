/*
 * Holds a reply whose data is one page of ListBean records plus page bookkeeping: page number,
 * size, totals, row bounds and flags for neighbouring pages. Nothing is computed, and every page
 * field is stored exactly as set, so counts and flags stay consistent only if whoever fills them
 * keeps them so. Each ListBean links to an optional AuserBean. The nested getters turn null
 * strings into "" and null lists into fresh empty lists, while ints read 0 and Object fields may
 * stay null. The outer getData and getMsg pass null through.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class ZanFragmentBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        // Returns null when no data was set, so getData().getList() throws instead of yielding an
        // empty list; check for null first.
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        // A plain int that reads 0 until set; the class does not interpret it.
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

    public static class DataBean {

        /**
         * The pagination fields are independent and nothing derives one from another. For example,
         * setting pageNum to 3 and pages to 3 leaves hasNextPage at whatever was last set, true
         * included.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The getter isFirstPage() and setter setFirstPage pair up, so by bean naming these
         * properties are firstPage and lastPage. hasNextPage and hasPreviousPage keep their full
         * names through isHasNextPage and setHasNextPage.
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
        /**
         * Stored separately from list, so it does not change when the list is replaced or modified
         * and may differ from getList().size().
         */
        private int size;
        private int startRow;
        private int total;
        /**
         * May be null when unset; getList hides this by returning a new empty list, which is not
         * kept.
         */
        private List<ListBean> list;
        /**
         * Same null handling as list; the page numbers are returned in whatever order they were
         * set.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
            // The fresh list is built on each call and not stored, so adding to it leaves the bean
            // unchanged; use setList to keep items.
            return list == null ? new ArrayList<>() : list;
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
            // Same rule as getList: a null field yields a new empty list each time, and changes to
            // that list are lost.
            return navigatepageNums == null ? new ArrayList<>() : navigatepageNums;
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
         * Reads the field isFirstPage, which is false until setFirstPage(true) is called.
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

        public void setFirstPage(boolean firstPage) {
            // No this. prefix is needed because the parameter is named firstPage, so isFirstPage
            // can only mean the field.
            isFirstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setLastPage(boolean lastPage) {
            // As with setFirstPage, the parameter name differs from the field, so the plain name
            // isLastPage assigns the field.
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
         * One entry of the page list. Its ids are ints that read 0 when unset, its text fields
         * read "" for null, and auser may be null.
         */
        public static class ListBean {

            /**
             * Not null-guarded, so getAuser returns null when no nested user was set, and chained
             * calls like getAuser().getUserId() need a check first.
             */
            private AuserBean auser;
            private int awesomeId;
            private int circlesId;
            /**
             * Here createPeople is an int, so it reads 0 when unset, unlike the String and Object
             * fields of the same name in the other beans in this package.
             */
            private int createPeople;
            private String createTime;
            private String headPic;
            private int isDel;
            private String loginName;
            /**
             * This status is separate from the outer reply's status; both are ints that read 0
             * when unset.
             */
            private int status;
            /**
             * An Object passed through unchanged, so callers must cast or test it, and null comes
             * back as null.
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
                return createTime == null ? "" : createTime;
            }

            public String getHeadPic() {
                return headPic == null ? "" : headPic;
            }

            public int getIsDel() {
                return isDel;
            }

            public String getLoginName() {
                return loginName == null ? "" : loginName;
            }

            public int getStatus() {
                return status;
            }

            public Object getType() {
                return type;
            }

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
             * Nested user record. Several fields are typed Object and return whatever was set,
             * including null, while the String getters return "" for null and the ints read 0.
             */
            public static class AuserBean {

                /**
                 * address, age, bean, createTime, email, nickName, sex and status are typed
                 * Object, so their getters return stored values as they are and never substitute a
                 * default.
                 */
                private Object address;
                private Object age;
                private Object bean;
                private int classId;
                private Object createTime;
                private Object email;
                private String headPic;
                /**
                 * huanxinId and huanxinPassword are plain strings, held and returned like the
                 * other text fields and read as "" when unset.
                 */
                private String huanxinId;
                private String huanxinPassword;
                private int isDel;
                private int kindergartenId;
                private String level;
                private String loginName;
                private String mobilePhone;
                private Object nickName;
                private String password;
                /**
                 * pictureId, roleId, type and userId are ints with no validation; 0 is both the
                 * default and a possible real value.
                 */
                private int pictureId;
                private int roleId;
                private Object sex;
                /**
                 * Unlike the int status of ListBean and of the outer reply, this status is an
                 * Object, so it can be null and must be cast before any numeric use.
                 */
                private Object status;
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
                    return headPic == null ? "" : headPic;
                }

                public String getHuanxinId() {
                    return huanxinId == null ? "" : huanxinId;
                }

                public String getHuanxinPassword() {
                    return huanxinPassword == null ? "" : huanxinPassword;
                }

                public int getIsDel() {
                    return isDel;
                }

                public int getKindergartenId() {
                    return kindergartenId;
                }

                public String getLevel() {
                    return level == null ? "" : level;
                }

                public String getLoginName() {
                    return loginName == null ? "" : loginName;
                }

                public String getMobilePhone() {
                    return mobilePhone == null ? "" : mobilePhone;
                }

                /**
                 * Returns the raw Object while getLoginName returns "" for null, so code reading
                 * both must null-check only the nickname.
                 */
                public Object getNickName() {
                    return nickName;
                }

                public String getPassword() {
                    return password == null ? "" : password;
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

                public Object getStatus() {
                    return status;
                }

                public int getType() {
                    return type;
                }

                public int getUserId() {
                    return userId;
                }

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

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
