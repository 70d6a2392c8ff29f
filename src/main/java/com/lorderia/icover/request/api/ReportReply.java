package com.lorderia.icover.request.api;

/*-----------------------------------------------------------------------------
 * This class represents a request reply for doing Report
 *---------------------------------------------------------------------------*/
class ReportReply
    extends AbsGeneralStatusReply
{
}
