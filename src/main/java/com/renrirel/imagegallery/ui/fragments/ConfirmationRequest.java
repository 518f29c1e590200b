/*
 * Describes a confirmation prompt as a title and its options; being Parcelable lets it be stored
 * in a Bundle.
 */
package com.renrirel.imagegallery.ui.fragments;

import app.gallery.Option;

import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface ConfirmationRequest extends Parcelable {
    String getTitle();
    List<Option> getOptions();
}
