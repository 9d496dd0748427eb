/*
 * Names twelve kinds of value: the eight primitive kinds, then String, Serializable, Parcelable
 * and Object. all() returns them in declaration order in a new array on each call, so a caller may
 * change that array freely.
 */
package app.types;

public enum DataType {

    Boolean,

    Byte,

    Short,

    Int,

    Long,

    Char,

    Float,

    Double,

    String,

    Serializable,

    Parcelable,

    Object;

    DataType() {
    }

    public static DataType[] all() {
        return new DataType[] {
                Boolean,
                Byte,
                Short,
                Int,
                Long,
                Char,
                Float,
                Double,
                String,
                Serializable,
                Parcelable,
                Object,
        };
    }

}
