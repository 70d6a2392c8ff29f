/*
 * Integer pack modes that the cover-element data requests pass to their base class and check again
 * in isValid. The data-carrying modes run from 0 (property) to 3 (item type).
 */
package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * Pack mode definition for GetCoverElement Data modules
 *---------------------------------------------------------------------------*/
public interface IGetCoverElementDataPackMode
{
    /**
     * The two negative values mark an undefined mode and the no-data mode used by the child-types
     * request.
     */
    public static final int PACK_MODE_UNDEF         = -2;
    public static final int PACK_MODE_NONE          = -1;
    public static final int PACK_MODE_PROPERTY      = 0;
    public static final int PACK_MODE_SHALLOW       = 1;
    public static final int PACK_MODE_DEEP          = 2;
    public static final int PACK_MODE_ITEM_TYPE     = 3;
}
