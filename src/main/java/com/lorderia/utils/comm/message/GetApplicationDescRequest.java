/*
 * Asks the peer for the description of a named application: the static helper builds a request
 * with the check-app-version opcode and an empty reply, fillRequest sends it and waits, and the
 * description is taken from the filled reply.
 */
package com.lorderia.utils.comm.message;

import com.lorderia.utils.comm.CommApplicationDesc;
import com.lorderia.utils.comm.socket.IDataOutputStream;

import java.io.IOException;

public class GetApplicationDescRequest extends AbsBasicOutRequest {

    protected String _sAppName;

    private GetApplicationDescRequest(String sAppName) {
        _nOpcode = OPC_REQ_CHECK_APP_VERSION;
        _reply = new GetApplicationDescReply();
        _sAppName = sAppName;
    }

    public int pack(IDataOutputStream dataOutputStream) throws IOException {
        // The name is written before super.pack flushes the stream, so it goes out with the
        // request.
        dataOutputStream.snWriteString(_sAppName);
        super.pack(dataOutputStream);
        return 0;
    }

    public static CommApplicationDesc getCommApplicationDesc(String appName) throws Exception {
        GetApplicationDescRequest req = new GetApplicationDescRequest(appName);
        req.fillRequest();
        // The cast holds because the constructor set the reply type; in replay mode no capture
        // name is given, so nothing is sent and this returns null.
        return ((GetApplicationDescReply)req.getReply()).getCommApplicationDesc();
    }

    public boolean isValid() {
        if (_nOpcode!= OPC_REQ_CHECK_APP_VERSION)
            return false;
        else
            return true;
    }
    public String toString() {
        StringBuffer sb = new StringBuffer("CHECK APP VERSION request : name = ");
        sb.append(_sAppName);
        return sb.toString();
    }
}
