/*
 * Plays one side of a ping-pong exchange with an ITypeWalker. start sends the first ping with this
 * object as the callback, and each pong received lowers the count and pings back while the count
 * stays above zero.
 */
package com.lorderia.utils.snorb.testapp;

import com.lorderia.utils.debug.Assert;
import com.lorderia.utils.debugmode.IDebugMode;
import com.lorderia.utils.snorb.OrbException;
import com.lorderia.utils.snorb.testgen.IPinger;
import com.lorderia.utils.snorb.testgen.ITypeWalker;

public class IPingerImpl implements IPinger, IDebugMode {
    private ITypeWalker _pinger;
    private int _nCount;

    public IPingerImpl(ITypeWalker pinger, int nCount) {
        _pinger = pinger;
        _nCount = nCount;
    }

    public IPingerImpl(ITypeWalker pinger) {
        this(pinger, 2);
    }

    /**
     * With the default count of 2, the first pong prints count=2, drops to 1 and pings again. The
     * second drops to 0, sends no ping and returns 0, after which done() is true.
     */
    @Override
	public int pong() {
        Assert.print("Received Pong [count=" + _nCount + "]");
        _nCount--;
        if (_nCount > 0) {
            Assert.print("Replying with Ping");
            try {
                _pinger.ping(this);
            } catch (OrbException oe) {
                Assert.print("Orb Exception " + oe);
            }
        }
        return _nCount;
    }

    @Override
	public boolean done() {
        if (_nCount > 0) {
            return false;
        }
        return true;
    }

    public void start() {
        Assert.print("Sending first Ping [count=" + _nCount + "]");
        try {
            _pinger.ping(this);
        } catch (OrbException oe) {
            Assert.print("Orb Exception " + oe);
        }
    }
}
