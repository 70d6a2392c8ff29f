package com.lorderia.utils.snorb;

/**
 * wraps a foriegn object ID into an object ID.
 */
public class ForiegnObjectIDAdaptor extends ObjectID
{
  private ObjectID _oidReal;

  public ForiegnObjectIDAdaptor(ObjectID oid)
  {
    _oidReal = oid;
    // Home orb is forced to 0 while the ID number is kept; getReal still returns the wrapped ID
    // with its original orb.
    _nHomeOrb = 0;
    _nID = _oidReal._nID;
  }

  public ObjectID getReal() { return _oidReal; }

  public static ForiegnObjectIDAdaptor create(ObjectID oid)
  {
    return new ForiegnObjectIDAdaptor(oid);
  }
}
