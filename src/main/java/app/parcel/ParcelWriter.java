/*
 * Writes Parcel fields in a tagged layout. Each field begins with an int whose low 16 bits hold
 * the caller's fieldId. Its high 16 bits hold either the byte width of a fixed-size value or
 * 0xFFFF, which means an int holding the value's byte length comes next. beginHeader opens an
 * outer length-prefixed block and endHeader closes it, so callers must wrap all field writes in
 * that pair and pass endHeader the int that beginHeader returned. The nullable writers emit a
 * size-0 header for null when allowNull is set and leave the field out otherwise.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class ParcelWriter {
    /**
     * 开始写入数据
     */
    public static int beginHeader(@NonNull Parcel parcel) {
        // Returns the position just after the outer placeholder. Nothing else stores it, so the
        // caller must keep it for endHeader.
        return writeSizePlaceholder(parcel, 20293);
    }

    /**
     * 结束写入数据
     */
    public static void endHeader(@NonNull Parcel parcel, int dataStart) {
        // Fills in the outer length from the current position. Calling it before the last field is
        // written records a shorter size than the block ends up with.
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入boolean
     */
    public static void writeBoolean(@NonNull Parcel parcel, int fieldId, boolean value) {
        // A boolean is written as a 4-byte int, 1 or 0. For fieldId 3 the header is (4 << 16) | 3
        // = 262147.
        writeTagHeader(parcel, fieldId, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * 写入Boolean
     */
    public static void writeBooleanObject(@NonNull Parcel parcel, int fieldId, @NonNull Boolean value, boolean allowNull) {
        // Null is handled here even though the parameter is annotated: with allowNull the field is
        // a bare header of size 0; without it nothing is written for this field.
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        writeTagHeader(parcel, fieldId, 4);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    /**
     * 写入Bundle
     */
    public static void writeBundle(@NonNull Parcel parcel, int fieldId, @NonNull Bundle value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        // The bundle's size is not known beforehand, so a zero length is written first and
        // replaced once the bundle is in the parcel.
        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        parcel.writeBundle(value);
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入byte[]
     */
    public static void writeByteArray(@NonNull Parcel parcel, int fieldId, @NonNull byte[] value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        parcel.writeByteArray(value);
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入Double
     */
    public static void writeDoubleObject(@NonNull Parcel parcel, int fieldId, @NonNull Double value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        // A Double uses width 8 in its header, matching the 8 bytes writeDouble emits.
        writeTagHeader(parcel, fieldId, 8);
        parcel.writeDouble(value);
    }


    /**
     * 写入float
     */
    public static void writeFloat(@NonNull Parcel parcel, int fieldId, float value) {
        writeTagHeader(parcel, fieldId, 4);
        parcel.writeFloat(value);
    }

    /**
     * 写入Float
     */
    public static void writeFloatObject(@NonNull Parcel parcel, int fieldId, @NonNull Float value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        writeTagHeader(parcel, fieldId, 4);
        parcel.writeFloat(value.floatValue());
    }


    public static void writeBinder(@NonNull Parcel parcel, int fieldId, @NonNull IBinder value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        // The binder is written inside a length-prefixed block, like the other values whose size
        // is not fixed.
        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        parcel.writeStrongBinder(value);
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入int
     */
    public static void writeInt(@NonNull Parcel parcel, int fieldId, int value) {
        writeTagHeader(parcel, fieldId, 4);
        parcel.writeInt(value);
    }


    /**
     * 写入int[]
     */
    public static void writeIntArray(@NonNull Parcel parcel, int fieldId, @NonNull int[] value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        parcel.writeIntArray(value);
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入List<Integer>
     */
    public static void writeIntList(@NonNull Parcel parcel, int fieldId, @NonNull List<Integer> value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        // The element count goes first, then one int per element. Each Integer is unboxed, so a
        // null element throws NullPointerException partway through the write.
        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        int size = value.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeInt(value.get(i));
        }

        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入long
     */
    public static void writeLong(@NonNull Parcel parcel, int fieldId, long value) {
        writeTagHeader(parcel, fieldId, 8);
        parcel.writeLong(value);
    }


    /**
     * 写入Long
     */
    public static void writeLongObject(@NonNull Parcel parcel, int fieldId, @NonNull Long value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        writeTagHeader(parcel, fieldId, 8);
        parcel.writeLong(value);
    }
    /**
     * 写入Parcel
     */
    public static void writeParcel(@NonNull Parcel parcel, int fieldId, @NonNull Parcel value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        // Copies all of value's bytes, from offset 0 to its dataSize, whatever value's current
        // position is.
        parcel.appendFrom(value, 0, value.dataSize());
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入Parcelable
     */
    public static void writeParcelable(@NonNull Parcel parcel, int fieldId, @NonNull Parcelable value, int parcelableFlags, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        // The Parcelable writes itself with the caller's flags, and every byte it writes counts
        // toward the filled-in length.
        value.writeToParcel(parcel, parcelableFlags);
        fillSizeField(parcel, dataStart);
    }


    /**
     * 写入String
     */
    public static void writeString(@NonNull Parcel parcel, int fieldId, @NonNull String value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        parcel.writeString(value);
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入String[]
     */
    public static void writeStringArray(@NonNull Parcel parcel, int fieldId, @NonNull String[] value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        parcel.writeStringArray(value);
        fillSizeField(parcel, dataStart);
    }


    /**
     * 写入List<String>
     */
    public static void writeStringList(@NonNull Parcel parcel, int fieldId, @NonNull List<String> value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        parcel.writeStringList(value);
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入Parcelable[]
     */
    public static <T extends Parcelable> void writeParcelableArray(@NonNull Parcel parcel, int fieldId, @NonNull T[] value, int parcelableFlags, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        final int length = value.length;
        // The array length comes first. Each element is then either a single 0 for null or a
        // length-prefixed block from writeNestedParcelable.
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            final Parcelable val = value[i];
            if (val == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, val, parcelableFlags);
            }
        }
        fillSizeField(parcel, dataStart);
    }

    /**
     * 写入List<Parcelable>
     */
    public static <T extends Parcelable> void writeParcelableList(@NonNull Parcel parcel, int fieldId, @NonNull List<T> value, boolean allowNull) {
        if (value == null) {
            if (allowNull) writeTagHeader(parcel, fieldId, 0);
            return;
        }

        final int dataStart = writeSizePlaceholder(parcel, fieldId);
        final int length = value.size();
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            final Parcelable val = value.get(i);
            if (val == null) {
                parcel.writeInt(0);
            } else {
                // List elements are always written with flags 0, because this method takes no
                // flags argument.
                writeNestedParcelable(parcel, val, 0);
            }
        }
        fillSizeField(parcel, dataStart);
    }


    /**
     * The header 0xFFFF0000 | fieldId marks a length-prefixed field. A zero length follows as a
     * placeholder, and the returned position is where the value's bytes begin.
     */
    private static int writeSizePlaceholder(@NonNull Parcel p, int fieldId) {
        p.writeInt(0xFFFF0000 | fieldId);
        p.writeInt(0);//write initial size 0
        return p.dataPosition();
    }

    /**
     * Example: a placeholder written at byte 100 returns dataStart 108. If the value ends at 140,
     * 32 is written at byte 104 and the position goes back to 140.
     */
    private static void fillSizeField(@NonNull Parcel p, int dataStart) {
        final int position = p.dataPosition();
        p.setDataPosition(dataStart - 4);//fill int size before value
        p.writeInt(position - dataStart);
        p.setDataPosition(position);
    }

    private static void writeTagHeader(@NonNull Parcel p, int fieldId, int typeCode) {
        // typeCode is shifted into the high 16 bits and fieldId is ORed into the low 16, so
        // fieldId must stay below 65536 or it runs into the width bits.
        p.writeInt((typeCode << 16) | fieldId);//write field with fieldId
    }


    /**
     * 写入Parcelable
     */
    private static void writeNestedParcelable(@NonNull Parcel p, @NonNull Parcelable val, int parcelableFlags) {
        // A nested element has no fieldId header, only a 4-byte length followed by its data. The 1
        // written here is a placeholder that is later replaced by the real length; null elements
        // get a 0 from the callers instead.
        final int position = p.dataPosition();
        p.writeInt(1);//占位处
        final int data = p.dataPosition();
        val.writeToParcel(p, parcelableFlags);
        // size holds the end position, not a length; the value written back is size - data, the
        // number of bytes the element produced.
        final int size = p.dataPosition();
        p.setDataPosition(position);
        p.writeInt(size - data);
        p.setDataPosition(size);
    }

}
