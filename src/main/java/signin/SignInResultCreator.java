/*
 * Rebuilds a zag from a safe-parcel. It reads the object header to find the end position, then
 * reads field headers until that position, taking field 1 as a string list and field 2 as a
 * string. A field that is absent stays null when the zag is built.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class SignInResultCreator implements Parcelable.Creator<zag> {

    @Override
    public final zag createFromParcel(Parcel parcel) {
        int fp = SafeParcelReader.validateObjectHeader(parcel);

        ArrayList<String> arrayList = null;
        String text = null;

        while (parcel.dataPosition() < fp) {
            int readInt = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(readInt)) {
                case 1:
                    arrayList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are handed to skipUnknownField, so extra fields do not stop the loop.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }

        // Throws if the read position is not exactly at the end given by the header, so a size
        // mismatch fails here.
        SafeParcelReader.ensureAtEnd(parcel, fp);
        return new zag(arrayList, text);
    }

    @Override
    public final zag[] newArray(int size) {
        return new zag[size];
    }
}
