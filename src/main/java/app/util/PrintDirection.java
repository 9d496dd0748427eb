/*
 * Four print rotations, each tied to a clockwise angle; fromInt maps an angle back.
 */
package app.util;

/**
 * 打印方向：图像在打印前顺时针旋转的角度
 */
public enum PrintDirection {
    Normal(0),
    Right90(90),
    Rotate180(180),
    Left90(270);

    private final int degrees;

    PrintDirection(int degrees) {
        this.degrees = degrees;
    }

    public int getDegrees() {
        return degrees;
    }

    /**
     * 按角度（0、90、180、270）取方向，其他值为 Normal
     */
    public static PrintDirection fromInt(int degrees) {
        // Only exact values match: 45, -90 or 360 give Normal.
        for (PrintDirection direction : values()) {
            if (direction.degrees == degrees) {
                return direction;
            }
        }
        return Normal;
    }
}
