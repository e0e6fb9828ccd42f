/*
 * Declares an empty marker interface that demands nothing of its implementers.
 */
package app.di

interface AppMarker
