package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** search_keyword: one TextView, both the root and the keyword text (kind is unused). */
public final class SearchKeywordBinding implements ViewBinding {
    public final View rootView;
    public final View keywordText;

    public SearchKeywordBinding(View rootView, View keywordText, int kind) {
        this.rootView = rootView;
        this.keywordText = keywordText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
