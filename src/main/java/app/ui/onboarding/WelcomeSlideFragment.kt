/*
 * Onboarding slide that only inflates the welcome layout, with no logic.
 */
package app.ui.onboarding

import androidx.fragment.app.Fragment
import solidam.nedag.R

class WelcomeSlideFragment : Fragment(R.layout.welcome_slide)
