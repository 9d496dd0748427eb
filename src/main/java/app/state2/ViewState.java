package app.state2;

/**
 * 状态选择信息基类
 */
public abstract class ViewState {
    /**
     * 存储位置信息
     */
    public final int[] positions=new int[4];

    /**
     * 主状态选择索引，默认 -1
     */
    public int primaryId =-1;

    /**
     * 次级状态选择索引，默认 -1
     */
    public int secondaryId=-1;
}
