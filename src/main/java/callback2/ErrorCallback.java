package callback2;

/**
 * 错误
 */
public interface ErrorCallback {

    /**
     * 回调错误信息
     */
    void onError(Throwable error);
}
