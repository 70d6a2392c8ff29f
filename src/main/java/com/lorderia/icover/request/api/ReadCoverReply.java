package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents Read Cover request reply
 *---------------------------------------------------------------------------*/
class ReadCoverReply
	extends AbsGeneralStatusReply
{
}
