/*
 * An orb call target that also exposes an IOrbObject through getReference.
 */
package com.lorderia.utils.snorb;

public interface IOrbImplAdapter extends IOrbImpl
{
  IOrbObject getReference();
}
