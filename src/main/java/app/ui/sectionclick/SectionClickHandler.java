package app.ui.sectionclick;

import android.view.View;

import app.teaser2.SelectableItem;

public final class SectionClickHandler implements View.OnClickListener {
    public final SectionViewHolder owner;
    public final p7.l_2 listener;

    public SectionClickHandler(SectionViewHolder sectionViewHolder, p7.l_2 sectionClickListener) {
        this.owner = sectionViewHolder;
        this.listener = sectionClickListener;
    }


    @Override
    public final void onClick(View view) {
        SectionViewHolder sectionViewHolder = this.owner;
        q7.k_2.f("this$0", sectionViewHolder);
        p7.l_2 sectionClickListener = this.listener;
        q7.k_2.f("$sectionClickListener", sectionClickListener);
        SelectableItem selectableItem = sectionViewHolder.item;
        // A click before the holder has an item, or after it is cleared, does nothing, so the
        // listener never gets null.
        if (selectableItem == null) {
            return;
        }
        sectionClickListener.h(selectableItem);
    }
}
