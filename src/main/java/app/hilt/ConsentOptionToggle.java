package app.hilt;

import app.consent.ConsentOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The consent screen's option toggle that OptionCheckedListener is handed: an option and its new checked state. */
public interface ConsentOptionToggle extends Function2<ConsentOption, Boolean, Unit> {
}
