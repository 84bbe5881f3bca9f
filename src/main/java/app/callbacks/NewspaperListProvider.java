/*
 * Builds the newspaper adapter for the stand fragment. It wraps the view model's
 * onNewspaperActionTriggered and the date formatter's formatDateAs as function references, then
 * registers a NewspaperStateHandler that holds both the fragment and this adapter, and returns the
 * adapter. The fragment's dateFormatter must be set before invoke runs.
 */
package app.callbacks;

import formatting.DateFormatter;
import formatting.DateFormatterKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment.NewspapersStandViewModelFunction;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment.PublicationDateFunction;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel;

public final class NewspaperListProvider implements Function0 {

    public final NewspapersStandFragment fragment;

    public NewspaperListProvider(NewspapersStandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = NewspapersStandFragment.delegatedProperties;
        q7.k_2.f("this$0", fragment);
        NewspapersStandViewModel newspapersStandViewModel = fragment.getNewspapersStandViewModel();
        // The signature string describes a method taking a Newspaper and a boolean and returning
        // void.
        NewspapersStandViewModelFunction newspapersStandViewModelFunction = new NewspapersStandViewModelFunction(1, newspapersStandViewModel, NewspapersStandViewModel.class, "onNewspaperActionTriggered", "onNewspaperActionTriggered(Lnl/selsaren/pubble/domain/model/Newspaper;Z)V", 0);
        DateFormatter dateFormatter = fragment.dateFormatter;
        if (dateFormatter != null) {
            NewspaperAdapter adapter = new NewspaperAdapter(newspapersStandViewModelFunction, new PublicationDateFunction(2, dateFormatter, DateFormatterKt.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1));
            // The handler needs the adapter instance, so it can only be built and attached once
            // the adapter exists.
            adapter.z(new NewspaperStateHandler(fragment, adapter));
            return adapter;
        }
        // With no dateFormatter no adapter is built; the method cannot return normally on this
        // path and ends at the throw below if this call returns.
        q7.k_2.l("dateFormatter");
        throw null;
    }
}
