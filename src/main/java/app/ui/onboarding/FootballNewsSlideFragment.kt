/*
 * Onboarding slide that only inflates the football news layout, with no logic.
 */
package app.ui.onboarding

import androidx.fragment.app.Fragment
import solidam.nedag.R

class FootballNewsSlideFragment : Fragment(R.layout.football_news_slide)
