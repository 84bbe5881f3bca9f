/*
 * Onboarding slide that only inflates the newspaper layout, with no logic.
 */
package app.ui.onboarding

import androidx.fragment.app.Fragment
import solidam.nedag.R

class NewspaperSlideFragment : Fragment(R.layout.newspaper_slide)
