/*
 * Declares an abstract class in app.printer that has no fields or methods.
 */
package app.printer;

public abstract class ActionSwitchMap {

	
}
