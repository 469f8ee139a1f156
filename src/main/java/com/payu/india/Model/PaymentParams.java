package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Payu.PlatformHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The model object for payment params.
 *
 */
public final class PaymentParams implements Parcelable {

	/**
	 * Holds the field to specify the error code.
	 */
	public int errorCode = -1;

	/**
	 * Holds the value of the params generated via builder.
	 */
	public String params;

	/**
	 * Holds the field to specify the response code.
	 */
	public int responseCode;

	/**
	 * Basic constructor used for creatable.
	 */
	public PaymentParams() {
	}

	/**
	 * This is the basic constructor of the class which parcels properties of PaymentParams to be recreated in future.
	 *
	 * @param in The {@link Parcel} source from which elements have to be read. Reading is done in the order which was used for writing.
	 */
	public PaymentParams(Parcel in) {
		// Same order as writeToParcel: params, responseCode, errorCode.
		params = in.readString();
		responseCode = in.readInt();
		errorCode = in.readInt();
	}

	/**
	 * This is a getter function for params
	 * @return String value specifying params
	 */
	public final String getParams() {
		return params;
	}

	/**
	 * This is a getter function for the response code.
	 * @return responseCode
	 */
	public final int getResponseCode() {
		return responseCode;
	}

	/**
	 * This is a setter function for params; rewrites the sdk_platform value unless it already names coresdk.
	 * @param params The params which are to be stored
	 */
	public final void setParams(String params) {
		HashSet platformSet = PlatformHelper.platformSet;
		// If "coresdk" appears anywhere in the string, nothing is rewritten. Params must not be
		// null, or contains throws.
		if (!params.contains("coresdk")) {
			List<String> mParams = Arrays.asList(params.split("&"));
			for (String param : mParams) {
				// The break means only the first segment naming sdk_platform is rewritten.
				// Example: "key=k&sdk_platform=abc" gives the segment "sdk_platform=abc" and a
				// value of "abc". The segment becomes "sdk_platform=" followed by whatever
				// buildPlatform returns for "abc".
				if (param.contains("sdk_platform") && !param.contains("coresdk")) {
					String[] sourcelist = param.split("=");
					// A segment with nothing after '=' splits into one element, so this index
					// throws.
					String platform = PlatformHelper.buildPlatform(sourcelist[1]);
					// String.replace swaps every occurrence of the segment text, not just the one
					// at this position.
					params = params.replace(param, "sdk_platform"
							+ "=" + platform);
					break;
				}

			}
		}
		this.params = params;
	}

	/**
	 * This function is used to describe the kinds of special objects contained in this Parcelable's marshalled representation.
	 *
	 * @return Returns a bitmask indicating the set of special object types marshalled by the Parcelable.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * This function flattens this object in to a Parcel.
	 *
	 * @param dest Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(params);
		dest.writeInt(responseCode);
		dest.writeInt(errorCode);
	}

	/**
	 * Used to recreate your object.
	 */
	public static final Creator<PaymentParams> CREATOR = new Creator() {
		@Override
		public final Object createFromParcel(Parcel source) {
			return new PaymentParams(source);
		}

		@Override
		public final Object[] newArray(int size) {
			return new PaymentParams[size];
		}
	};
}
