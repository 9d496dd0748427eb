package com.demo.module_yyt_public.bean.post;

/**
 * One entry of the {@code middle} list that {@link SubmitUserMsgPostJson} posts with a user record.
 */
public class Middle {
}
