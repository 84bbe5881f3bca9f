package app.hilt;

import androidx.lifecycle.w0_2;

import com.google.android.gms.internal.ads.N5_2;
import com.google.android.gms.internal.measurement.W1_2;

import java.util.Set;

public abstract class InjectableActivity extends j.e_2 implements Y6.b_2 {
    public volatile V6.a_2 componentManager;
    public boolean injected;
    public final Object lock;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;
        // Both constructors register the inject listener, so injection happens the same way
        // whichever constructor is used.
        u(new ActivityInjectListener(this));
    }

    public InjectableActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
        this.injected = false;
        u(new ActivityInjectListener(this));
    }

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field ensures only one component manager is ever
        // created, even when threads race.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new V6.a_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final w0_2.b_2 j() {
        w0_2.b_2 defaultViewModelProviderFactory = super.j();

        U6.a_2.c_2 factories = ((U6.a_2.a_3) W1_2.e(U6.a_2.a_3.class, this)).a();

        // Throws a NullPointerException right away if the default factory is null.
        defaultViewModelProviderFactory.getClass();

        Set<String> set = factories.a;
        N5_2 componentBuilder = factories.b;

        return new U6.c_2(set, defaultViewModelProviderFactory, componentBuilder);
    }
}
