// Plain stand-in for the RongCloud SDK: its Parcel helpers (a flag int before each value, 1 = present).
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String s) {
        out.writeInt(s == null ? 0 : 1);
        if (s != null) out.writeString(s);
    }

    public static void writeToParcel(Parcel out, int i) {
        out.writeInt(1);
        out.writeInt(i);
    }

    public static void writeToParcel(Parcel out, Parcelable p) {
        out.writeInt(p == null ? 0 : 1);
        if (p != null) out.writeParcelable(p, 0);
    }

    public static void writeListToParcel(Parcel out, List<?> list) {
        out.writeInt(list == null ? 0 : 1);
        if (list != null) out.writeList(list);
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readInt() : 0;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == 1 ? in.<T>readParcelable(cls.getClassLoader()) : null;
    }

    public static <T> ArrayList<T> readListFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != 1) return null;
        ArrayList<T> list = new ArrayList<>();
        in.readList(list, cls.getClassLoader());
        return list;
    }
}
