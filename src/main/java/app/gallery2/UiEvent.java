/*
 * Empty base type for the events that GalleryViewModel posts to its observers.
 */
package app.gallery2;

public abstract class UiEvent {}
