package app.injection;

import components.GeneratedComponent;

import viewmodel.ViewModelFactoryWrapper;

/**
 * Adds only the factory-wrapper entry point to GeneratedComponent. It declares no methods of its
 * own.
 */
public abstract class ServiceBase implements ViewModelFactoryWrapper.EntryPoint, GeneratedComponent {

}
