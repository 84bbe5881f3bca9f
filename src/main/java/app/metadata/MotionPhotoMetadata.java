/*
 * Stores five long values describing a photo part and a video part (their start positions and
 * sizes, plus the photo's presentation timestamp) and passes them between components as a
 * Parcelable. All five are final and set once, either directly or from a Parcel in the same order
 * writeToParcel emits them. equals, hashCode and toString each cover all five fields, so two
 * records match only when every value does. B, T and t return null or do nothing.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.r_2;

import C2.a_2;

public final class MotionPhotoMetadata implements a_2.b_2 {
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new Parcelable.Creator<MotionPhotoMetadata>() {
        @Override // android.os.Parcelable.Creator
        public final MotionPhotoMetadata createFromParcel(Parcel parcel) {
            return new MotionPhotoMetadata(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final MotionPhotoMetadata[] newArray(int size) {
            return new MotionPhotoMetadata[size];
        }
    };
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Arguments run photo start, photo size, photo timestamp, video start, video size; all are
     * longs, so swapping two of them still compiles.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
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
     * Must read the five longs in the order writeToParcel writes them; any shift would put each
     * value into its neighbour's field.
     */
    public MotionPhotoMetadata(Parcel parcel) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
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
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public final int hashCode() {
        long photoStartPosition = this.photoStartPosition;
        long photoSize = this.photoSize;
        long photoPresentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStartPosition = this.videoStartPosition;
        long videoSize = this.videoSize;
        // A 31-multiplier fold seeded with 527 over the Long hash codes (high and low 32 bits
        // XORed); with every field zero the result is 527 * 31^4 = 486695567.
        return Long.valueOf(videoSize).hashCode() + ((Long.valueOf(videoStartPosition).hashCode() + ((Long.valueOf(photoPresentationTimestampUs).hashCode() + ((Long.valueOf(photoSize).hashCode() + ((Long.valueOf(photoStartPosition).hashCode() + 527) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        long photoStartPosition = this.photoStartPosition;
        long photoSize = this.photoSize;
        long photoPresentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStartPosition = this.videoStartPosition;
        long videoSize = this.videoSize;
        // 218 is only the builder's starting capacity; it grows if the numbers need more room.
        StringBuilder sb = new StringBuilder(218);
        sb.append("Motion photo metadata: photoStartPosition=");
        sb.append(photoStartPosition);
        sb.append(", photoSize=");
        sb.append(photoSize);
        sb.append(", photoPresentationTimestampUs=");
        sb.append(photoPresentationTimestampUs);
        sb.append(", videoStartPosition=");
        sb.append(videoStartPosition);
        sb.append(", videoSize=");
        sb.append(videoSize);
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }
}
