/*
 * Banner that describes a notification by three ints (title, subtitle and btn) plus two callbacks,
 * one to proceed and one to close. It behaves as a value type: equals, hashCode and toString all
 * cover the same five fields, so notifications built with equal ints and the same callback objects
 * compare equal.
 */
package app.capture.controls2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Notification extends NotificationBase {
	public final int title;
	public final int subtitle;
	public final int btn;
	public final Function0 proceed;
	public final Function0 close;

	public final int hashCode() {
		// Each step multiplies the running hash by 31 and then adds the next field's hash, in
		// constructor order. proceed and close must be non-null because hashCode is called on them
		// directly.
		return ((((((Integer.hashCode(this.title) * 31) + Integer.hashCode(this.subtitle)) * 31) + Integer.hashCode(this.btn)) * 31) + this.proceed.hashCode()) * 31 + this.close.hashCode();
	}

	public final String toString() {
		int title = this.title;
		int subtitle = this.subtitle;
		int btn = this.btn;
		Function0 proceed = this.proceed;
		Function0 close = this.close;
		StringBuilder builder = new StringBuilder("Notification(title=").append(title).append(", subtitle=").append(subtitle).append(", btn=");
		builder.append(btn);
		builder.append(", proceed=");
		builder.append(proceed);
		builder.append(", close=");
		builder.append(close);
		builder.append(")");
		return builder.toString();
	}

	public Notification(int title, int subtitle, int btn, Function0 proceed, Function0 close) {
		this.title = title;
		this.subtitle = subtitle;
		this.btn = btn;
		this.proceed = proceed;
		this.close = close;
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof Notification)) {
			return false;
		} else {
			Notification other = (Notification)o;
			if (this.title != other.title) {
				return false;
			} else if (this.subtitle != other.subtitle) {
				return false;
			} else if (this.btn != other.btn) {
				return false;
			} else if (!Intrinsics.areEqual(this.proceed, other.proceed)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.close, other.close);
			}
		}
	}
}
