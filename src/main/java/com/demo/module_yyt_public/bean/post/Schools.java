package com.demo.module_yyt_public.bean.post;

/**
 * One entry of the {@code schools} list that {@link SubmitUserMsgPostJson} posts with a user record.
 */
public class Schools {
}
