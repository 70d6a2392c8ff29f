package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a request reply for doing Initialize
 *---------------------------------------------------------------------------*/
class InitializeReply
    extends AbsGeneralStatusReply
{
}
