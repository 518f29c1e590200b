/*
 * Empty holder type whose one instance ImageFragmentArgs keeps as Companion.
 */
package app.gallery;

public final class ImageFragmentArgsCompanion {
}
