package app.hilt;

import android.widget.CompoundButton;

import app.consent.ConsentOption;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final p7.p_2 action;
    public final ConsentOption option;

    public OptionCheckedListener(ConsentOptionToggle action, ConsentOption option) {
        this.action = action;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        p7.p_2 action = this.action;

        q7.k_2.f("$action", action);

        ConsentOption option = this.option;

        q7.k_2.f("$option", option);

        // Each toggle reports its own option along with the new checked state, boxed for the
        // generic two-argument action.
        action.r(option, Boolean.valueOf(checked));
    }
}
