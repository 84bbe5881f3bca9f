/*
 * Gathers unrelated helpers behind one class: get() reads a value from one of two suppliers chosen
 * by kind, trim() shortens stack traces by dropping long runs of repeated frame blocks, and
 * lookup() answers every query with null. The companion holds stateless precondition checks that
 * throw standard exceptions, Bundle read and write helpers built on a type check or a fixed key,
 * and a locale-aware first-letter capitalizer. Its launchAdOverlay either hands the overlay
 * straight to m3.a_2.b or starts AdActivity through an Intent. None of the companion functions
 * read or write the instance field.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.internal.measurement.L4
import com.google.android.gms.internal.measurement.O4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.p5_2
import com.google.android.gms.internal.measurement.t5_2

import java.util.Locale

import n3.f0_2

import common.TextLookup
import common.ValueSupplier

import crash.StackTraceTrimmer

import shared.InstanceType

/**
 * kind is fixed at construction, and only get() reads it.
 */
class AdsUtil(val kind: Int) : StackTraceTrimmer, TextLookup, ValueSupplier {

    /**
     * kind 5 reads through p5_2.b and calls d(); every other value, unknown ones included, uses
     * L4.b and c(). Either cast throws ClassCastException if the stored object has another type.
     */
    override fun get(): Any? {
        return when (kind) {
            5 -> (p5_2.b.get() as t5_2).d()
            else -> (L4.b.get() as O4_2).c()
        }
    }

    // Copies a run of frames that repeats the one just before it only while fewer than 10 repetitions
    // have been seen in a row; further repetitions are dropped.
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Holds the latest index at which each frame began a step; frames skipped inside a matched
        // block are never recorded here.
        val lastIndexByElement = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var repetitions = 1
        var size = 0
        var nextIndex: Int
        var index = 0
        // Example A B A B A B: A and B at 0 and 1 are kept; at index 2, A was last seen at 0, so
        // the block length is 2 and elements 2..3 equal 0..1. The block is copied, repetitions
        // becomes 2 and index jumps to 4, where the same check runs against 2..3.
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexByElement[element]
            var repeated = false
            nextIndex = index
            if (previousIndex != null) {
                // A frame seen before at previousIndex marks a possible repeating block of length
                // index - previousIndex; the bounds check keeps the comparison inside the array.
                val length = index - previousIndex
                if (index + length <= elements.size) {
                    repeated = true
                    for (offset in 0 until length) {
                        if (elements[previousIndex + offset] != elements[index + offset]) {
                            repeated = false
                            break
                        }
                    }
                    if (repeated) {
                        // repetitions starts at 1 for the first occurrence, so at most nine
                        // repeated blocks are copied after it; later matching blocks are still
                        // consumed but not copied.
                        if (repetitions < 10) {
                            System.arraycopy(elements, index, buffer, size, length)
                            size += length
                            repetitions++
                        }
                        // Jumps past the whole matched block whether it was copied or not, so
                        // frames inside it never start a comparison.
                        nextIndex = length - 1 + index
                    }
                }
            }
            // A frame that does not start a matching block is kept and resets the count, so a
            // later repeating run starts again from 1.
            if (!repeated) {
                buffer[size] = elements[index]
                size++
                repetitions = 1
            }
            lastIndexByElement[element] = index
            index = nextIndex + 1
        }
        val trimmed = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(buffer, 0, trimmed, 0, size)
        // Returns the input array itself when nothing was dropped, so a new array appears only
        // when trimming took effect.
        if (size < elements.size) {
            return trimmed as Array<StackTraceElement>
        }
        return elements
    }

    /**
     * Ignores both arguments and always returns null.
     */
    override fun lookup(name: String?, value: String?): String? {
        return null
    }

    companion object {
        /**
         * Mutable shared field that starts as null; nothing in this class assigns it.
         */
        @JvmField
        var instance: InstanceType? = null

        /**
         * A null errorMessage becomes the text "null" through toString.
         */
        @JvmStatic
        fun checkArgument(
            errorMessage: String?,
            expression: Boolean
        ) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Valid indexes are 0 until size, so a size of 0 or less rejects every index.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException()
            }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        fun requireNonNullState(reference: Any?) {
            if (reference == null) {
                throw IllegalStateException()
            }
        }

        /**
         * Empty strings come back unchanged. Only a lowercase first character is titlecased, and
         * titlecase can yield more than one character; "hello" gives "Hello", while "Hello" and
         * "1abc" keep their first character.
         */
        @JvmStatic
        fun capitalize(str: String, locale: Locale): String {
            var result = str
            if (str.isNotEmpty()) {
                val first = str[0]
                val uppercase = if (first.isLowerCase()) {
                    first.titlecase(locale)
                } else {
                    java.lang.String.valueOf(first)
                }
                val rest = str.substring(1)
                result = StringBuilder().append(uppercase).append(rest).toString()
            }
            return result
        }

        @JvmStatic
        fun getBundleValue(
            bundle: Bundle,
            key: String,
            type: Class<*>,
            defaultValue: Any?
        ): Any? {
            // A missing key and a key mapped to null both yield defaultValue, which is returned
            // without a type check.
            val result = bundle[key] ?: return defaultValue
            val resultType: Class<*> = result.javaClass
            // The runtime class of the stored value is checked, so a subclass of type passes,
            // while an Integer stored where java.lang.Long is expected throws.
            if (!type.isAssignableFrom(resultType)) {
                throw IllegalStateException(
                    "Invalid conditional user property field type. '" + key + "'" +
                            " expected [" + type.canonicalName + "] but was " +
                            "[" + resultType.canonicalName + "]"
                )
            }
            return result
        }

        @JvmStatic
        fun launchAdOverlay(
            context: Context,
            adOverlay: AdOverlayInfoParcel,
            shouldCallOnOverlayOpened: Boolean
        ) {
            // When J is 4 and c is null, no Intent is built: the optional calls on b and T run
            // first, then m3.a_2.b gets the chosen context, a, i and a's own i, or null in its
            // place when a is null.
            if (adOverlay.J == 4 && adOverlay.c == null) {
                val listener = adOverlay.b
                listener?.L()
                val network = adOverlay.T
                if (network != null) {
                    network.b()
                }
                val activity = adOverlay.d.g()
                val launcherInfo = adOverlay.a
                val contextToUse = if (launcherInfo != null && launcherInfo.I && activity != null) {
                    activity
                } else {
                    context
                }
                m3.a_2.b(
                    contextToUse,
                    launcherInfo,
                    adOverlay.i, if (launcherInfo != null) launcherInfo.i else null
                )
                return
            }
            // Otherwise AdActivity is targeted by class name, and the overlay parcel travels
            // inside a one-entry Bundle stored under the same key used for the extra.
            val intent = Intent()
            intent.setClassName(
                context, "com.google.android.gms.ads.AdActivity"
            )
            intent.putExtra(
                "com.google.android.gms.ads.internal.overlay.useClientJar",
                adOverlay.L.d
            )
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            val adOverlayBundle = Bundle(1)
            adOverlayBundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlay)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayBundle)
            // Starting an activity from a context that is not an Activity requires a new task, so
            // the flag is added only in that case.
            if (!(context is Activity)) {
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(268435456)
            }
            f0_2.o(context, intent)
        }

        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            // Every value goes under the key "value"; only Double and Long keep their type, so an
            // Int 5 is written as the string "5".
            if (value is Double) {
                bundle.putDouble("value", value)
            } else if (value is Long) {
                bundle.putLong("value", value)
            } else {
                bundle.putString("value", value.toString())
            }
        }

        /**
         * The object returned by d4_2.o for offset and target must be an i3_2, or the cast throws
         * ClassCastException before b() runs.
         */
        @JvmStatic
        fun endScope(offset: Long, target: Any) {
            (d4_2.o(offset, target) as i3_2).b()
        }
    }
}
