/*
 * Adds header items to a paged newspaper feed. A header goes between two neighbouring items whose
 * newspaper dates fall in different months, and it carries the later item's date.
 */
package app.usecase

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import app.article.NewsFeedItem
import app.paging.toCalendar
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

class InsertDateSeparatorsFunction(
    private val stateFlow: PagingData<NewsFeedItem>,
    private val separatorFunction: MyNewsConfiguration
) {

    operator fun invoke(scope: CoroutineScope): PagingData<NewsFeedItem> {
        // A header is inserted wherever the year or month changes between two newspapers
        val separatorFun: suspend (NewsFeedItem?, NewsFeedItem?) -> NewsFeedItem.Header? = { before, after ->
            val newspaperDate1 = before?.newspaper?.date
            val newspaperDate2 = after?.newspaper?.date
            if (newspaperDate1 != null && newspaperDate2 != null) {
                val calendar1 = newspaperDate1.toCalendar()
                val calendar2 = newspaperDate2.toCalendar()
                val fieldsToCheck =
                    intArrayOf(Calendar.YEAR, Calendar.MONTH)
                val sameYearAndMonth =
                    fieldsToCheck.all { calendar1.get(it) == calendar2.get(it) }
                // For an item dated in March followed by one in April, this yields a Header with
                // the April item's date; two March items of the same year yield null.
                if (!sameYearAndMonth) NewsFeedItem.Header(calendar2.time) else null
            } else null
        }

        // With FULLY_COMPLETE, the generator runs for the list ends only once paging has finished.
        // A null neighbour there always yields null, so no header comes before the first item or
        // after the last.
        return stateFlow.insertSeparators(terminalSeparatorType = TerminalSeparatorType.FULLY_COMPLETE, generator = separatorFun)
    }


}
