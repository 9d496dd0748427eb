package com.demo.module_yyt_public.bean.post;

/**
 * Body of sharing an experience essay to the dynamic feed.
 */
public class ShardToDynamicPostBean {
}
