package com.lorderia.icover.model;

import com.lorderia.utils.debugmode.IDebugMode;

import java.text.NumberFormat;

/**
 * Object representing an item's quality. 
 * This class stores the internal representation of quality, namely
 * an integer between 0 (empty) and SN_MAX_VALUE (full).
 * Additionally, it represents an ungradable quality value, namely SN_UNGRADABLE_VALUE.
 * 
 * The class also stores a floating point value representing the quality within the range
 * [0.0, 1.0].  This is used when Quality is to be represented numerically.
 */
public final class Quality
	extends Number
	implements IDebugMode
{
	public static final int GRADE_KIND_LINEAR = 0;
	public static final int GRADE_KIND_ROOT_MEAN_SQUARE = 1;

	private int _nValue;
	private boolean _isGradable;
	private float _fValue;

	public static final int SN_MIN_VALUE =  0;
	public static final int SN_MAX_VALUE = 100000000;
	public static final int SN_UNGRADABLE_VALUE =  -1;

	/**
	 * Ungradable instances store 0 and 0.0f and so pass. A ratio above 1.0 given to the float
	 * constructor is stored as is and fails here.
	 */
	private boolean iAmValid() {
		if(_nValue < 0) {
			return false;
		}
		if(_nValue > SN_MAX_VALUE) {
			return false;
		}
		if(_fValue < 0.0f) {
			return false;
		}
		if(_fValue > 1.0f) {
			return false;
		}
		return true;
	}
	public boolean isValid() { return iAmValid(); }

	public Quality(int internalValue) { init(internalValue); }
	public Quality(float ratioValue) { init(ratioValue); }

	// This is OK. There is no need to clone the attributes.
	public Quality(Quality q) {
		_nValue = q._nValue;
		_fValue = q._fValue;
		_isGradable = q._isGradable;
	}

	private void init(float ratioValue) {
		// Any negative ratio means ungradable; values are zeroed so the validity checks still
		// hold.
		if(ratioValue < 0.0f) {
			_isGradable = false;
			_nValue = 0;
			_fValue = 0.0f;
		} // if
		else {
			_isGradable = true;
			_nValue = computeValue(ratioValue);
			_fValue = ratioValue;
		} // else
	}

	private void init(int internalValue) {
		// Only -1 means ungradable; other negatives are stored as given.
		if (internalValue == SN_UNGRADABLE_VALUE) {
			_isGradable = false;
			_nValue = 0;
			_fValue = 0.0f;
		} // if
		else {
			_isGradable = true;
			_nValue = internalValue;
			_fValue = computeRatio(internalValue);
		} // else
	}

	private float computeRatio(int value) {
		if(value == SN_MIN_VALUE) {
			return 0.0f;
		}
		if(value == SN_MAX_VALUE) {
			return 1.0f;
		}
		// Interior values are pinned away from the ends, so only the exact bounds give 0.0 or 1.0.
		// For example, 500000 gives 0.005, reported as 0.011, and 99500000 gives 0.995, reported
		// as 0.99.
		float quality = (value - SN_MIN_VALUE) / ((float) (SN_MAX_VALUE));
		if(quality <= 0.01f) {
			return 0.011f;
		} // if
		else if (quality > 0.99f) {
			return 0.99f;
		} // else
		else {
			return quality;
		} // else
	}

	private int computeValue(float percent) {
		if(percent == 0.0f) {
			return SN_MIN_VALUE;
		}
		if(percent == 1.0f) {
			return SN_MAX_VALUE;
		}
		// For example, 0.5f gives 50000000. The fraction is truncated, not rounded.
		return (int)(percent * SN_MAX_VALUE);
	}

	public float ratioValue() { return _fValue; }
	public float percentValue() { return ratioValue() * 100.0f; }

	// Number
	public byte byteValue() { return ((byte)percentValue()); }
	public short shortValue() { return ((short)percentValue()); }
	/**
	 * This is a percentage truncated toward zero, e.g. a ratio of 0.755 gives 75.
	 */
	public int intValue() { return ((int)percentValue()); }
	public long longValue() { return ((long)percentValue()); }
	public float floatValue() { return ratioValue(); }
	public double doubleValue() { return ((double)ratioValue()); }
	public int internalValue() { return _nValue; }

	/**
	 * Tells whether this Quality value reflects a gradable coverage.
	 */
	public boolean isGradable() { return _isGradable; }

	public boolean isFull() {
		if(isGradable() && _nValue == SN_MAX_VALUE) {
			return true;
		}
		else {
			return false;
		}
	}

	public boolean isEmpty() {
		if(isGradable() && _nValue == SN_MIN_VALUE) {
			return true;
		}
		else {
			return false;
		}
	}

	public String toString() {
		if(!isGradable()) {
			return "";
		}
		NumberFormat fmt = NumberFormat.getNumberInstance();
		fmt.setMaximumFractionDigits(2);
		// An empty value prints as "0"; others always show two decimals, e.g. "0.50", with locale
		// separators.
		if(!isEmpty()) {
			fmt.setMinimumFractionDigits(2);
		}
		return fmt.format(ratioValue());
	}

	public int hashCode() { return _nValue; }

	/**
	 * Only the internal value is compared, so an ungradable quality equals an empty one, since
	 * both store 0.
	 */
	public boolean equals(Object other) {
		if(other == null || !(other instanceof Quality)) {
			return false;
		}
		if(_nValue != ((Quality)other)._nValue) {
			return false;
		}
		return true;
	}

	public static void main(String a[]) {
		float aQuality[] = {0.01f, 0.011f, 0.015f, 0.019f, 
												 0.020f, 0.021f, 0.025f, 0.029f, 0.030f,
												 0.900f, 
												 0.990f, 0.991f,	0.995f,	0.999f
												};

		NumberFormat fmt = NumberFormat.getNumberInstance();
		fmt.setMaximumFractionDigits(2);
		fmt.setMinimumFractionDigits(2);
		for(int i = 0; i < aQuality.length; i++) {
			System.out.println("> " + aQuality[i] + " ---> " + fmt.format(aQuality[i]));
		}
	}
}
