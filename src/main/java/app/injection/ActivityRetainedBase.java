package app.injection;

import compat.ComponentInjectionCheck;

import components.GeneratedComponent;

import managers.RetainedComponentManager;
import managers.ServiceComponentManager;

import player.model.PlayerDependencies;

/**
 * Bundles the retained-scope builder entry points, application injection and player dependencies.
 * A concrete subclass must implement all of them.
 */
public abstract class ActivityRetainedBase implements ComponentInjectionCheck.EntryPoint, RetainedComponentManager.BuilderEntryPoint, ServiceComponentManager.BuilderEntryPoint, GeneratedComponent, ApplicationInjector, PlayerDependencies {

}
