package app.ui.onboarding;

import gallery.PopUpToOptions;

public final class KindedFunction implements p7.l_2 {
    public final int kind;

    public KindedFunction(int i) {
        this.kind = i;
    }


    /**
     * kind 0 is true only for a non-null 0. Any other kind makes the nav options pop up to
     * image_gallery_dialog_graph.
     */
    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                Integer integer = (Integer) obj;
                return Boolean.valueOf(integer != null && integer.intValue() == 0);
            default:
                D0.B_2 navOptions = (D0.B_2) obj;
                q7.k_2.f("$this$navOptions", navOptions);
                navOptions.b(solidam.nedag.R.id.image_gallery_dialog_graph, new PopUpToOptions());
                return c7.r_2.a;
        }
    }
}
