/*
 * Declares an empty class with no fields or methods.
 */
package com.lorderia.icover.request;

public class StubDataOutputStream
{
}
