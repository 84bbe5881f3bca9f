/*
 * Abstract base type that gathers the Hilt activity-level component and entry-point interfaces,
 * plus ActivityInjector and ConsentActivityEntryPoint, so one concrete class can serve them all.
 */
package app.injection;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

import consent.ConsentActivityEntryPoint;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ActivityBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityInjector, ConsentActivityEntryPoint {

}
