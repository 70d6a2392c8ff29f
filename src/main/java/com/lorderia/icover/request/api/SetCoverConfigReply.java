package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents SetCoverConfig request reply
 *---------------------------------------------------------------------------*/
class SetCoverConfigReply
    extends AbsGeneralStatusReply
{
}
