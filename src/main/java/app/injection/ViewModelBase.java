package app.injection;

import components.GeneratedComponent;

import managers.ActivityComponentManager;
import managers.RetainedComponentManager;

import retainedcomponent.RetainedComponent;

/**
 * Bundles the retained-scope entry points. ViewModelComponentImpl implements them.
 */
public abstract class ViewModelBase implements RetainedComponent, ActivityComponentManager.BuilderEntryPoint, RetainedComponentManager.LifecycleEntryPoint, GeneratedComponent {

}
