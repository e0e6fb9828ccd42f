/*
 * Empty type whose instances carry no data into AppComponentImpl or its Builder.
 */
package app.di;

public class Dependencies {}
