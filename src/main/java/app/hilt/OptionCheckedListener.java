/*
 * Forwards a CompoundButton's checked changes to a two-argument action. The action receives the
 * ConsentOption fixed at construction and the new checked state.
 */
package app.hilt;

import android.widget.CompoundButton;

import app.consent.ConsentOption;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Function2 action;
    public final ConsentOption option;

    /**
     * The constructor accepts only a ConsentOptionToggle but stores it as a plain Function2, so
     * onCheckedChanged needs nothing beyond invoke.
     */
    public OptionCheckedListener(ConsentOptionToggle action, ConsentOption option) {
        this.action = action;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Function2 action = this.action;

        Intrinsics.checkNotNullParameter(action, "$action");

        ConsentOption option = this.option;

        Intrinsics.checkNotNullParameter(option, "$option");

        // The state is boxed because Function2.invoke takes objects.
        action.invoke(option, Boolean.valueOf(checked));
    }
}
