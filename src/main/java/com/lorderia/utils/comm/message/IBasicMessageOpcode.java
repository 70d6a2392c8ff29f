package com.lorderia.utils.comm.message;

/**
 * Operation IDs common to incoming and outgoing messages
 */
public interface IBasicMessageOpcode {

    /**
     * Notification or reply that indicates an error
     */
    public static final int OPC_ERROR = 0;

    /**
     * Undefined operation
     */
    public static final int OPC_UNDEF = 1;

    /**
     * Opcodes used by driver to check application version
     */
    public static final int OPC_REQ_CHECK_APP_VERSION = 2;

}
