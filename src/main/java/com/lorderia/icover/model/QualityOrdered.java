/*
 * Orders cover elements by quality under key 2.
 */
package com.lorderia.icover.model;

class QualityOrdered
	extends AbsOrdered
{
	public int getKey() {
		return 2;
	} // getKey()

	protected boolean internalIsFstGreater(ICoverElement coverElem1, ICoverElement coverElem2) {
		boolean isGradable1 = CoverElementUtil.isGradable(coverElem1);
		boolean isGradable2 = CoverElementUtil.isGradable(coverElem2);

		if(isGradable1 && isGradable2) {
			boolean isIllegal1 = CoverElementUtil.isIllegalBucket(coverElem1);
			boolean isIllegal2 = CoverElementUtil.isIllegalBucket(coverElem2);

			// An illegal bucket never counts as greater: if the first is illegal the result is
			// false, and if only the second is illegal it is true.
			if(isIllegal1 || isIllegal2) {
				if(isIllegal1) {
					return false;
				}
				return true;
			}

			if(coverElem1.getQuality().internalValue() <= coverElem2.getQuality().internalValue()) {
				return false;
			}
			return true;
		}

		// When at most one element is gradable, the ungradable one counts as greater; when neither
		// is gradable, the result is true.
		if(isGradable1) {
			return false;
		}
		return true;
	} // internalIsFstGreater(ICoverElement,ICoverElement)
}
