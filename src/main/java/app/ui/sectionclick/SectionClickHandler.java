/*
 * Forwards a click on a section row to the section click listener, passing the item the view
 * holder holds at the moment of the click.
 */
package app.ui.sectionclick;

import android.view.View;

import app.teaser2.SelectableItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SectionClickHandler implements View.OnClickListener {
    public final SectionViewHolder owner;
    public final Function1 listener;

    public SectionClickHandler(SectionViewHolder sectionViewHolder, Function1 sectionClickListener) {
        this.owner = sectionViewHolder;
        this.listener = sectionClickListener;
    }


    @Override
    public final void onClick(View view) {
        SectionViewHolder sectionViewHolder = this.owner;
        Intrinsics.checkNotNullParameter(sectionViewHolder, "this$0");
        Function1 sectionClickListener = this.listener;
        Intrinsics.checkNotNullParameter(sectionClickListener, "$sectionClickListener");
        // Read at click time rather than at construction, so a rebound holder reports its new
        // item; a holder with no item makes the click a no-op.
        SelectableItem selectableItem = sectionViewHolder.item;
        if (selectableItem == null) {
            return;
        }
        sectionClickListener.invoke(selectableItem);
    }
}
