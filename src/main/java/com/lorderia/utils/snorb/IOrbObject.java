package com.lorderia.utils.snorb;

/**
  * To publish such object through orb, the descriptor should be known.
  * I do not want dependency on descriptors. So it will be added at runtime
  * through implAdapter class.
  * The same object will be published even if stub are created on the fly using
  * the same descriptor.
  * This is a marker interface:
  * To publish an object through the orb, one need 3 different classes:
  * IXXX implements IOrbObject
  * IXXXStub implements IXXX
  * IXXXDescriptor extends OrbInterfaceDescriptor
  *
  * The advantage of not extending anything is like this is that
  * it is not necessary to have interfaces on the client and on the server.
  * On the server, the IMPL class will "implement" IXXX
  * On the client, the IXXXStub class will "implement" IXXX.
  * The IXXX itself will not be published on the server machine.
  *
  */
public interface IOrbObject
{
}
