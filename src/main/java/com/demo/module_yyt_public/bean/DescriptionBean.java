/*
 * Holds a content text and a pic string; getters and setters turn null into "", so neither getter
 * ever returns null.
 */
package com.demo.module_yyt_public.bean;

/**
 * 类描述：描述信息
 */
public class DescriptionBean {
    private String content;
    private String pic;

    public String getContent() {
        return content==null?"":content;
    }

    public String getPic() {
        return pic==null?"":pic;
    }

    public void setContent(String content) {
        this.content = content==null?"":content;
    }

    public void setPic(String pic) {
        this.pic = pic==null?"":pic;
    }
}
