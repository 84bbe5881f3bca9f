/*
 * Holds a capture frame rate and an SVC temporal layer count and moves them through a Parcel as a
 * float followed by an int. CREATOR builds instances through the Parcel constructor, which reads
 * the two values back in that order. B, T and t return null or do nothing, so the two public
 * fields are the whole payload.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.r_2;

import C2.a_2;

public final class SmtaMetadata implements a_2.b_2 {
    public static final Parcelable.Creator<SmtaMetadata> CREATOR = new Parcelable.Creator<SmtaMetadata>() {
        @Override // android.os.Parcelable.Creator
        public final SmtaMetadata createFromParcel(Parcel parcel) {
            return new SmtaMetadata(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SmtaMetadata[] newArray(int size) {
            return new SmtaMetadata[size];
        }
    };
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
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

    /**
     * Float first, then int, matching writeToParcel; reversing either side would misread both
     * values.
     */
    public SmtaMetadata(Parcel parcel) {
        this.captureFrameRate = parcel.readFloat();
        this.svcTemporalLayerCount = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SmtaMetadata.class != obj.getClass()) {
            return false;
        }
        SmtaMetadata smtaMetadata = (SmtaMetadata) obj;
        // The frame rate is compared with ==, so the two rates must be exactly the same float
        // value.
        return this.captureFrameRate == smtaMetadata.captureFrameRate && this.svcTemporalLayerCount == smtaMetadata.svcTemporalLayerCount;
    }

    @Override
    public final int hashCode() {
        // Example: captureFrameRate 0f hashes to 0, giving (0 + 527) * 31 = 16337, and
        // svcTemporalLayerCount 2 makes the result 16339.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        float captureFrameRate = this.captureFrameRate;
        int svcTemporalLayerCount = this.svcTemporalLayerCount;
        // 73 is the initial capacity only; longer output just grows the builder.
        StringBuilder sb = new StringBuilder(73);
        sb.append("smta: captureFrameRate=");
        sb.append(captureFrameRate);
        sb.append(", svcTemporalLayerCount=");
        sb.append(svcTemporalLayerCount);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.captureFrameRate);
        parcel.writeInt(this.svcTemporalLayerCount);
    }
}
