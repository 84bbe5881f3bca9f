/*
 * Routes clicks to one of four actions chosen by kind: a back press on the content fragment,
 * clearing a text field, toggling state on a MaterialDatePicker, or passing the clicked view to a
 * Function1. target is cast to the type each kind expects.
 */
package app.articles.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.MaterialDatePicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import textfield.ClearTextDelegate;

// Click listener shared by several screens; kind selects the action performed on target.
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                KProperty[] kPropertyArr = BaseContentFragment.delegatedProperties;
                BaseContentFragment this$0 = (BaseContentFragment) target;
                Intrinsics.f("this$0", this$0);
                this$0.Q().onBackPressed();
                return;
            }
            case 1: {
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                // With no EditText attached, the click does nothing. Otherwise the text is cleared
                // first and refreshState runs afterwards, so it sees the empty field.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshState();
                }
                return;
            }
            case 2: {
                MaterialDatePicker picker = (MaterialDatePicker) target;
                picker.n1.setEnabled(picker.h0().K());
                picker.l1.toggle();
                // a1 flips between 1 and 0, and any value other than 1 becomes 1.
                picker.a1 = picker.a1 == 1 ? 0 : 1;
                picker.l0(picker.l1);
                picker.k0();
                return;
            }
            default: {
                ((Function1) target).invoke(view);
                return;
            }
        }
    }
}
