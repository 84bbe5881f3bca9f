package nl.selsaren.newspaperreader.ui.reader

import android.os.Parcel
import android.os.Parcelable
import nl.selsaren.newspaperreader.model.internal.PageHalf

/** The page the reader focuses when the article pager hands back: one half of it, or all of it. */
sealed class PageFocus : Parcelable {
    abstract val page: Page

    /** A page by its 1-based index in the issue. */
    data class Page(val index: Int)

    data class Half(override val page: Page, val half: PageHalf) : PageFocus() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(page.index)
            dest.writeInt(half.ordinal)
        }

        companion object {
            @JvmField
            val CREATOR = creator { Half(Page(it.readInt()), PageHalf.entries[it.readInt()]) }
        }
    }

    data class Whole(override val page: Page) : PageFocus() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(page.index)
        }

        companion object {
            @JvmField
            val CREATOR = creator { Whole(Page(it.readInt())) }
        }
    }

    override fun describeContents() = 0
}

private inline fun <reified T> creator(crossinline read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = read(source)

    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
