/*
 * Holds a parsed search reply: status and msg, then a list of standards, each with its name and
 * its files' type and url. The getters turn a missing string into "" and a missing list into an
 * empty one, so callers can loop and display without null checks; only getData can still return
 * null.
 */
package com.demo.module_yyt_public.resource;

import java.util.ArrayList;
import java.util.List;

/**
 * Standards found by name, each with its files (fileType 1 PDF, 2 Word, 3 Excel).
 */
public class ResourceSearchBean {
    private int status;
    private String msg;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            // The empty list is made fresh on each call and is not stored, so adding to it leaves
            // the bean unchanged.
            return list == null ? new ArrayList<>() : list;
        }

        public static class ListDTO {
            private String standName;
            private List<FileListDTO> fileList;

            public String getStandName() {
                return standName == null ? "" : standName;
            }

            public List<FileListDTO> getFileList() {
                return fileList == null ? new ArrayList<>() : fileList;
            }

            public static class FileListDTO {
                private int fileType;
                private String fileUrl;

                public int getFileType() {
                    return fileType;
                }

                public String getFileUrl() {
                    return fileUrl == null ? "" : fileUrl;
                }
            }
        }
    }
}
