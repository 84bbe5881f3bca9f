/*
 * Handles one of two results depending on kind. Kind 0 feeds a new paging value into the downloads
 * list adapter, bound to the fragment's view lifecycle. Any other kind ends the consent screen by
 * finishing its activity. The fragment is cast inside each branch, so it must match the kind.
 */
package app.newspapers.downloads;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.paging.LifecycleEvent;
import app.paging.LiveDataObserver;

import base.Unit;

import functions.Function1;

import internal.Intrinsics;

import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

import reflect.KProperty;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public ResultHandler(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LiveDataObserver adapter;
        switch (this.kind) {
            case 0:
                LifecycleEvent lifecycleEvent = (LifecycleEvent) obj;
                KProperty<Object>[] downloadsProperties = DownloadsOverviewFragment.propertyDelegates;
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) this.fragment;
                Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
                adapter = downloadsOverviewFragment.getListAdapter();
                // Passes the view's lifecycle rather than the fragment's own to submitData, tying
                // submission to the current view, which can be recreated while the fragment lives.
                LifecycleOwner viewLifecycleOwner = downloadsOverviewFragment.getViewLifecycleOwner();
                Lifecycle lifecycleRegistry = viewLifecycleOwner.getLifecycle();
                // A null value throws here before it reaches the adapter.
                Intrinsics.checkNotNull(lifecycleEvent);
                adapter.submitData(lifecycleRegistry, lifecycleEvent);
                return Unit.INSTANCE;
            default:
                Unit unit = (Unit) obj;
                KProperty<Object>[] consentProperties = PubbleConsentFragment.bindingDelegates;
                PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) this.fragment;
                Intrinsics.checkNotNullParameter("this$0", pubbleConsentFragment);
                // The Unit value carries no data, so any emission finishes the activity.
                Intrinsics.checkNotNullParameter("<unused var>", unit);
                // requireActivity throws if the fragment is no longer attached to an activity.
                pubbleConsentFragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
