/*
 * Dispatches a single callback on variant. Variant 0 submits the argument as a list to
 * NewspaperReaderFragment2's teaser adapter, along with a commit callback. Any other variant
 * launches an auto-deletion update on the AccountViewModel scope. The argument and target are cast
 * without checks.
 */
package app.listeners2

import account.ui.tasks.UpdateAutoDeletionStrategySuspendAction
import androidx.lifecycle.viewModelScope
import app.teasers.TeaserAdapter
import kotlinx.coroutines.launch
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment2
import nl.selsaren.pubble.account.ui.AccountViewModel

class ListOrAccountLambda(private val variant: Int, private val target: Any) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (variant) {
      // NewspaperReaderFragment2: teaser list update.
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val teasers = p1 as List<Nothing>
        val fragment = target as NewspaperReaderFragment2
        (fragment.teaserAdapter.value as TeaserAdapter).submitList(teasers, ListCommitCallback(teasers, 0, fragment))
      }
      // AccountViewModel: launches the update in the view model scope.
      else -> {
        // toInt drops any fraction, so 7.9 becomes 7 days.
        val days = (p1 as Number).toInt()
        val model = target as AccountViewModel
        model.viewModelScope.launch(block = UpdateAutoDeletionStrategySuspendAction(days, null, model))
      }
    }
  }
}
