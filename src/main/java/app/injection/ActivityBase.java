package app.injection;

import components.GeneratedComponent;

import consent.ConsentActivityEntryPoint;

import managers.ComponentManager;

import viewmodel.DefaultViewModelFactory;

/**
 * Bundles the activity-level entry points. ActivityComponentImpl must implement all of them.
 */
public abstract class ActivityBase implements DefaultViewModelFactory.ActivityEntryPoint, ComponentManager.BuilderEntryPoint, GeneratedComponent, ActivityInjector, ConsentActivityEntryPoint {

}
