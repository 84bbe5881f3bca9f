/*
 * Onboarding slide that only inflates the podcasts layout, with no logic.
 */
package app.ui.onboarding

import androidx.fragment.app.Fragment
import solidam.nedag.R

class PodcastsSlideFragment : Fragment(R.layout.podcasts_slide)
