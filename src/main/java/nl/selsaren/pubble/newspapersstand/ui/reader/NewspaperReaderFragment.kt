/*
 * Hosts the newspaper reader as a child fragment inside this container screen. On each view
 * creation it may unlock rotation on devices whose isTablet resource is false, and it hides the
 * bottom navigation through the activity-scoped MainViewModel. On first creation it adds a
 * ReaderFragment that carries the issue id from the navigation arguments, so the child's lifecycle
 * stays tied to this fragment.
 */
package nl.selsaren.pubble.newspapersstand.ui.reader

import app.analytics.Analytics2 as Analytics

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.hilt.fragments.HiltNewspaperReaderFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs

import nl.selsaren.pubble.core.model.BottomNavMode

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import navargs.NewspaperReaderFragmentArgs

import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment as ReaderFragment
import nl.selsaren.pubble.core.viewmodels.MainViewModel

import orientation.ScreenOrientations

import solidam.nedag.R

@AndroidEntryPoint
class NewspaperReaderFragment : HiltNewspaperReaderFragment(R.layout.fragment_newspaper_reader_container) {

    @Inject
    lateinit var analytics: Analytics

    private val mainViewModel: MainViewModel by activityViewModels()

    private val navArgs: NewspaperReaderFragmentArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val activity = requireActivity()
        // On phones, unlock the orientation unless the requested one already allows it.
        if (!activity.resources.getBoolean(R.bool.isTablet)) {
            if (activity.requestedOrientation !in ScreenOrientations.unlockedOrientations) {
                // FULL_USER follows the user's rotation lock, and it allows all four rotations
                // when rotation is unlocked.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
            }
        }

        // The view model is activity-scoped, so this mode stays in place until some other screen
        // writes a new one.
        mainViewModel.bottomNavMode.setValue(
            BottomNavMode.NoBottomNavView,
        )

        // Both checks are needed. After recreation the child manager restores the reader itself.
        // When the view is rebuilt from the back stack, savedInstanceState is null but the child
        // is still present, so only the emptiness check prevents a second reader from being added.
        if (savedInstanceState == null && childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.commit {
                // This lets the manager optimise the operations within this single transaction.
                setReorderingAllowed(true)
                val issueId = navArgs.issueId
                val reader = ReaderFragment()
                // The keys are plain strings, so they must match the reader's keys exactly, and
                // the compiler cannot catch a mismatch.
                reader.arguments = bundleOf(
                    "bundle_key_issue_id" to issueId,
                    "bundle_key_fragment_container_id" to R.id.fragment_container_view,
                    "bundle_key_enable_page_to_grid_gesture" to true,
                )
                // The tag allows the child to be found again later with findFragmentByTag.
                add(R.id.fragment_container_view, reader, "ReaderFragment")
            }
        }
    }
}
