/*
 * Declares an empty final class in the app's package, with no fields or methods.
 */
package com.jalvenia.apps;

/**
 * Being final, it cannot be subclassed, and it has only Java's implicit public no-argument
 * constructor.
 */
public final class SpinApp_ComponentTreeDeps {
}
