/*
 * Serializes sn_specman_status as two booleans. pack writes f_simulator_exists and then
 * f_specview_gui, and unpack reads them back in the same order into a new record. The two methods
 * must keep the same field order.
 */
package com.lorderia.specman.model.gencode;

import com.lorderia.utils.comm.socket.IDataInputStream;
import com.lorderia.utils.comm.socket.IDataOutputStream;
import com.lorderia.utils.snorb.IOrbDataPacker;
import com.lorderia.utils.snorb.IOrbObject;

import java.io.EOFException;
import java.io.IOException;

public class sn_specman_statusPacker implements IOrbDataPacker {

    private sn_specman_status _data;

    protected sn_specman_statusPacker(sn_specman_status data) {
        _data = data;
    }

    public sn_specman_statusPacker() {}

    public IOrbObject getInner() {
        return _data;
    }

    public boolean isNull() {
        return false;
    }

    public int pack(IDataOutputStream out)
        throws IOException
    {
        out.snWriteBoolean(_data.f_simulator_exists);
        out.snWriteBoolean(_data.f_specview_gui);
        return 0;
    }

    public int unpack(IDataInputStream in)
        throws EOFException, IOException
    {
        // A fresh record replaces _data. An instance built with the no-argument constructor
        // therefore gets its data here, and getInner returns it afterwards.
        _data = new sn_specman_status();

        _data.f_simulator_exists = in.snReadBoolean();
        _data.f_specview_gui = in.snReadBoolean();

        return 0;
    }
}
