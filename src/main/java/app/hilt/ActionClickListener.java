package app.hilt;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final p7.a_2 action;

    public ActionClickListener(p7.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View onBackPressed) {
        // Kind 0 and every other value run the same action; only the name given to the null check
        // differs.
        switch (this.kind) {
            case 0: {
                p7.a_2 function0 = this.action;
                q7.k_2.f("$clicked", function0);
                function0.c();
                break;
            }
            default: {
                p7.a_2 function02 = this.action;
                q7.k_2.f("$onBackPressed", function02);
                function02.c();
                break;
            }
        }
    }
}
