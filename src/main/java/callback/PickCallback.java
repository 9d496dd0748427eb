/*
 * Receives the picked, shot or cropped files' paths as one untyped list.
 */
package callback;

import java.util.List;

/**
 * 选择结果回调：选中（或拍摄、裁剪）后的文件路径
 */
public interface PickCallback {
    void onPicked(List list);
}
