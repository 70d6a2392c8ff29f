package com.lorderia.utils.snorb;

/**
 * I am not sure we need to have this interface.
 * I leave it here for the moment.
 */
public interface IOrbDataPacker extends IOrbPackable
{
  /**
   * Returns the user object this packer wraps or has just unpacked.
   */
  public IOrbObject getInner();
}
