/*
 * Reply to a clear-cover request, using the general status unpacking unchanged.
 */
package com.lorderia.icover.request.api;

class ClearCoverReply extends AbsGeneralStatusReply
{

}
