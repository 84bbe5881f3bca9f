package app.teaser2

import android.os.Parcel
import android.os.Parcelable

data class SelectableItem(val id: String, val name: String) : Parcelable
{
    // Written by hand: the build runs no parcelize plugin.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectableItem> {
            override fun createFromParcel(source: Parcel) = SelectableItem(source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SelectableItem>(size)
        }
    }
}
