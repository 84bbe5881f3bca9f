/*
 * Abstract base that joins Hilt entry points for fragment context handling and for retained and
 * service component builders with ApplicationInjector and PlayerDependencies. The class extending
 * it therefore exposes application injection and player dependencies through one object.
 */
package app.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import player.model.PlayerDependencies;

public abstract class ActivityRetainedBase implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, ApplicationInjector, PlayerDependencies {

}
