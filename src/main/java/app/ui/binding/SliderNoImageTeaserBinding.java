/*
 * bind finds the time, subtitle and title directly under the root, and the three badge views
 * inside the include_badges LinearLayout. The badge views are wrapped in the nested Badges
 * binding, with single-view PremiumLabelBinding and ImagePairBinding wrappers for the premium
 * label and the premium icon. inflate and the error on a missing view follow the same pattern as
 * the other bindings, with id tracking the lookup that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import solidam.nedag.R;

/**
 * Text-only slider card: time, badges block (breaking label, premium label, premium icon), title
 * and subtitle (layout teaser_slider_no_image).
 */
public final class SliderNoImageTeaserBinding implements ViewBinding {
    public final CardView root;
    public final TextView teaserTime;
    /**
     * A Badges instance built in bind from the include_badges children.
     */
    public final Badges includeBadges;
    public final TextView teaserSubtitle;
    public final TextView teaserTitle;

    public SliderNoImageTeaserBinding(CardView root, TextView teaserTime, Badges includeBadges, TextView teaserSubtitle, TextView teaserTitle) {
        this.root = root;
        this.teaserTime = teaserTime;
        this.includeBadges = includeBadges;
        this.teaserSubtitle = teaserSubtitle;
        this.teaserTitle = teaserTitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static SliderNoImageTeaserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here, so the card root itself is returned, and it is added to
        // parent only when asked.
        View root = inflater.inflate(R.layout.teaser_slider_no_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SliderNoImageTeaserBinding bind(View rootView) {
        // id is updated before each lookup, so the error message names whichever view was missing
        // first.
        int id = R.id.teaser_time;
        TextView time = ViewBindings.findChildViewById(rootView, id);
        if (time != null) {
            id = R.id.include_badges;
            LinearLayout badges = ViewBindings.findChildViewById(rootView, id);
            if (badges != null) {
                id = R.id.breaking_label;
                // The three badge views are searched under badges, not under the root, so a view
                // with the same id elsewhere in the card is not found.
                TextView breakingLabel = ViewBindings.findChildViewById(badges, id);
                if (breakingLabel != null) {
                    id = R.id.include_premium_label;
                    // include_premium_label must be a plain TextView here, because it is wrapped
                    // directly as the label binding.
                    TextView premiumLabel = ViewBindings.findChildViewById(badges, id);
                    if (premiumLabel != null) {
                        id = R.id.include_premium_icon;
                        ImageView premiumIcon = ViewBindings.findChildViewById(badges, id);
                        if (premiumIcon != null) {
                            id = R.id.teaser_subtitle;
                            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                            if (subtitle != null) {
                                id = R.id.teaser_title;
                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    // Each wrapper receives the same found view for both of its
                                    // arguments, because the badge layout holds one view where
                                    // those bindings have two fields.
                                    Badges badgesBinding = new Badges(badges, breakingLabel, new PremiumLabelBinding(premiumLabel, premiumLabel), new ImagePairBinding(premiumIcon, premiumIcon));
                                    // The root is cast to CardView, so the layout's root must be
                                    // one.
                                    return new SliderNoImageTeaserBinding((CardView) rootView, time, badgesBinding, subtitle, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup, with id still set to the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /** The badges block (include_badges). */
    public static final class Badges implements ViewBinding {
        /**
         * The include_badges LinearLayout, not the card.
         */
        public final LinearLayout root;
        public final TextView breakingLabel;
        public final PremiumLabelBinding includePremiumLabel;
        public final ImagePairBinding includePremiumIcon;

        public Badges(LinearLayout root, TextView breakingLabel, PremiumLabelBinding includePremiumLabel, ImagePairBinding includePremiumIcon) {
            this.root = root;
            this.breakingLabel = breakingLabel;
            this.includePremiumLabel = includePremiumLabel;
            this.includePremiumIcon = includePremiumIcon;
        }

        /**
         * Returns the badges layout, so the block can be shown or hidden as a whole.
         */
        @Override
        public final View getRoot() {
            return this.root;
        }
    }
}
