/*
 * Maps one page of likes into a status, a message and a DataBean whose ListBean rows give each
 * liker's login name and head picture. Null strings read as "" and a null list as a new empty
 * list, but getData may return null.
 */
package com.demo.module_yyt_public.bean.circle;

import java.util.ArrayList;
import java.util.List;

/**
 * Likes of one circle post, a page at a time.
 */
public class ZanFragmentBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public static class ListBean {
            private String loginName;
            /**
             * The head picture address is kept as given, with no checks.
             */
            private String headPic;

            public String getLoginName() {
                return loginName == null ? "" : loginName;
            }

            public String getHeadPic() {
                return headPic == null ? "" : headPic;
            }
        }
    }
}
