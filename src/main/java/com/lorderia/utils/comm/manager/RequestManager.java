/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorderia.utils.comm.manager;

public class RequestManager{
}
