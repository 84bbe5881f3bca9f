/*
 * Shows a puzzle page in a WebView by loading a small inline HTML document that pulls in a remote
 * stylesheet and script bundle. When the view is created, it first resets the shared bottom
 * navigation to its default mode. It then turns on the WebView features the page relies on, loads
 * the page and logs a screen view.
 */
package nl.selsaren.puzzle.ui

import app.analytics.ScreenName
import app.analytics.Analytics2 as Analytics
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import db.viewBinding
import id.PuzzleFragmentBase
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.model.BottomNavMode
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.puzzle.puzzle.databinding.FragmentPuzzleBinding
import solidam.nedag.R

class PuzzleFragment : PuzzleFragmentBase(R.layout.fragment_puzzle) {
    private val binding: FragmentPuzzleBinding by viewBinding(FragmentPuzzleBinding::bind)

    /**
     * Scoped to the hosting activity, so the bottom navigation mode set here is shared with the
     * activity and its other fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private val puzzleViewModel: PuzzleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainViewModel.bottomNavMode.setValue(BottomNavMode.Default)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        // The base URL gives the inline document a web origin instead of a blank one. A null MIME
        // type defaults to text/html, and the encoding and history URL are left unset.
        binding.webView.loadDataWithBaseURL(
            "https://web.keesing.com",
            """
<html>
 <link rel="stylesheet" href="https://web.keesing.com/pub/config/nd/css/custom_client.css">
 <div id="puzzle-portal" data-customerid="nd" data-publicpath="https://web.keesing.com/pub/portal/v2.23.2/dist/"></div>
 <script type="text/javascript" src="https://web.keesing.com/pub/portal/v2.23.2/dist/main-bundle.js"></script>
</html>
""".trim(),
            null,
            null,
            null
        )

        // Runs in the ViewModel's scope, so the log call is not tied to the fragment's view and is
        // cancelled when the ViewModel is cleared.
        puzzleViewModel.viewModelScope.launch { puzzleViewModel.analytics.logScreenView(ScreenName.Puzzle) }
    }
}
