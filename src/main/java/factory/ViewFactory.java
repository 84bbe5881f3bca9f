/*
 * Factory contract that turns a FactoryInput into a FactoryResult.
 */
package factory;

import factoryinput.FactoryInput;

public interface ViewFactory {
    FactoryResult create(FactoryInput attributeSet);
}
