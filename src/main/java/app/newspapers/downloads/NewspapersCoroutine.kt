package app.newspapers.downloads

import androidx.paging.PagingData
import androidx.paging.map
import app.article.NewsFeedItem

class NewspapersCoroutine {

    // Marks every item whose label is in the selected set.
    suspend operator fun invoke(
        page: PagingData<NewsFeedItem.Preview>,
        receiver: Set<String>
    ) = page.map {
        // Items whose label is not in the set become unselected rather than keeping their flag.
        it.copy(isSelected = receiver.contains(it.label))
    }
}
