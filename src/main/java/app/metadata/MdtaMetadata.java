/*
 * Holds one keyed metadata entry (a string key, a raw byte payload, a data type and an id) and
 * carries it between components as a Parcelable. CREATOR routes unparcelling through the Parcel
 * constructor, which reads the fields in exactly the order writeToParcel writes them. B, T and t
 * return null or do nothing here, so the four public fields are the entire payload.
 */
package app.metadata;

import B6.f_2;

import a3.E_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.r_2;

import C2.a_2;

import java.util.Arrays;

public final class MdtaMetadata implements a_2.b_2 {
    public static final Parcelable.Creator<MdtaMetadata> CREATOR = new Parcelable.Creator<MdtaMetadata>() {
        @Override // android.os.Parcelable.Creator
        public final MdtaMetadata createFromParcel(Parcel parcel) {
            return new MdtaMetadata(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final MdtaMetadata[] newArray(int size) {
            return new MdtaMetadata[size];
        }
    };
    public final int dataType;
    public final int id;
    public final String key;
    public final byte[] value;

    public MdtaMetadata(int dataType, int id, String key, byte[] value) {
        this.key = key;
        this.value = value;
        this.dataType = dataType;
        this.id = id;
    }

    @Override // C2.a_2.b_2
    public final n_2 B() {
        return null;
    }

    @Override // C2.a_2.b_2
    public final byte[] T() {
        return null;
    }

    @Override // C2.a_2.b_2
    public final void t(r_2.a_2 builder) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null key into "null", so key "x" prints "mdta: key=x" and a
        // missing key prints "mdta: key=null" instead of throwing.
        String str = String.valueOf(this.key);
        return str.length() != 0 ? "mdta: key=".concat(str) : new String("mdta: key=");
    }

    /**
     * Reads key, payload, data type, then id; this order must mirror writeToParcel or the two ints
     * land in each other's fields.
     */
    public MdtaMetadata(Parcel parcel) {
        String keyString = parcel.readString();
        // Reading this static field makes sure its class is initialised
        int classInit = E_2.a;
        this.key = keyString;
        this.value = parcel.createByteArray();
        this.dataType = parcel.readInt();
        this.id = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeByteArray(this.value);
        parcel.writeInt(this.dataType);
        parcel.writeInt(this.id);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MdtaMetadata.class != obj.getClass()) {
            return false;
        }
        MdtaMetadata mdtaMetadata = (MdtaMetadata) obj;
        // The payload is compared by content through Arrays.equals, so two entries holding
        // distinct but identical byte arrays are equal.
        return this.key.equals(mdtaMetadata.key) && Arrays.equals(this.value, mdtaMetadata.value) && this.dataType == mdtaMetadata.dataType && this.id == mdtaMetadata.id;
    }

    @Override
    public final int hashCode() {
        int keyHash = f_2.a(this.key, 527, 31);
        // Adds the payload hash to the key-derived value, then folds in data type and id,
        // multiplying by 31 before each addition so field order affects the result.
        return ((((Arrays.hashCode(this.value) + keyHash) * 31) + this.dataType) * 31) + this.id;
    }
}
