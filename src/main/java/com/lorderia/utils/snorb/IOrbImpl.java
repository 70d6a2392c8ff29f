package com.lorderia.utils.snorb;

/**
 * Server-side target of a remote call: it takes the method ID and incoming parameters and returns
 * the marshalled result.
 */
public interface IOrbImpl
{
  /**
   * Method call is over the wire.
   */
  ParamMarshaller acceptCall(MethodID mid, ParamDemarshaller inParams) throws OrbException;
}
