/*
 * Checked exception thrown when a request ends with an error message.
 */
package com.lorderia.utils.comm.message;

public class SnErrorException extends Exception {

    public SnErrorException() {
        super();
    }

    public SnErrorException(String message) {
        super(message);
    }

}
