/*
 * Shows DatePickerDialogFragment in a bare AppCompatActivity and checks that the chosen day comes
 * back as a fragment result. The arguments carry the result key, the title resource and a start
 * time three days back. The activity listens on that same key, the test taps done and compares the
 * result by day.
 */
package nl.selsaren.pubble.dialogs

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import java.util.Date
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import solidam.nedag.R

/** The date picker as RouteNavigator opens it for the web-ads list's from-date field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatePickerDialogTest {
    @Test
    fun doneReturnsTheShownDayUnderTheFieldKey() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied before setup() creates the activity, so the dialog later inflates
        // under it.
        controller.get().setTheme(R.style.Theme_Pubble)
        val activity = controller.setup().get()
        var picked: Date? = null
        // The key matches the fieldId argument. The Date is read from the bundle under the key
        // itself.
        activity.supportFragmentManager.setFragmentResultListener("Obituaryfrom", activity) { key, bundle ->
            picked = bundle.getSerializable(key) as Date
        }
        // Three days back, in milliseconds.
        val start = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L
        val dialog = DatePickerDialogFragment()
        dialog.arguments = bundleOf("fieldId" to "Obituaryfrom", "titleResId" to R.string.pick_date_title_from, "startDate" to start)
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.pick_date_title_from), view.findViewById<TextView>(R.id.title)!!.text.toString())
        view.findViewById<TextView>(R.id.button_done)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Integer division by 86,400,000 ms turns both times into whole days since the epoch in
        // UTC. Any two times within the same UTC day are equal here, whatever the hour.
        assertEquals(start / 86_400_000L, picked!!.time / 86_400_000L)
    }
}
