/*
 * Immutable title and value pair that is built either from literal strings or from string resource
 * ids resolved through a StringProvider. It can be passed between Android components as a
 * Parcelable. Equality and hashing use both strings, so two pairs with the same text are equal
 * whichever factory made them.
 */
package com.zaldetec.whitelabelandroid.data.pojo.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldetec.whitelabelandroid.domain.resources.StringProvider;

import java.util.Objects;

public class TitleDescription implements Parcelable
{
	public final String title;
	public final String value;

	/**
	 * Private, so instances come only from the create factories or from CREATOR.
	 */
	private TitleDescription(String title, String value) {
		this.title = title;
		this.value = value;
	}

	public static TitleDescription create(StringProvider stringProvider,
	                                      int titleResId,
	                                      String value)
	{
		return new TitleDescription(stringProvider.getString(titleResId), value);
	}

	public static TitleDescription create(StringProvider stringProvider,
	                                      int titleResId,
	                                      int valueResId)
	{
		return new TitleDescription(stringProvider.getString(titleResId), stringProvider.getString(valueResId));
	}

	public static TitleDescription create(String title, String value) {
		return new TitleDescription(title, value);
	}

	/**
	 * Reads title and then value, the same order writeToParcel writes them; if either side changes
	 * the order, the two fields swap.
	 */
	protected TitleDescription(Parcel in) {
		title = in.readString();
		value = in.readString();
	}

	@Override public boolean equals(Object o) {
		if (this == o)
			return true;
		// Requires an exact class match, so an instance of a subclass never equals a
		// TitleDescription.
		if (o == null || TitleDescription.class != o.getClass())
			return false;
		TitleDescription that = (TitleDescription)o;
		return Objects.equals(title, that.title) && Objects.equals(value, that.value);
	}

	@Override public int hashCode() {
		return Objects.hash(title, value);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(value);
	}

	/**
	 * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
	 */
	public static final Creator<TitleDescription> CREATOR = new Creator<TitleDescription>() {
		@Override
		public TitleDescription createFromParcel(Parcel in) {
			return new TitleDescription(in);
		}

		@Override
		public TitleDescription[] newArray(int size) {
			return new TitleDescription[size];
		}
	};
}
