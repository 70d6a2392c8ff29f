/*
 * Adds no members to IOrbPackable; marks data values the orb carries packed.
 */
package com.lorderia.utils.snorb;

public interface IOrbData extends IOrbPackable
{
}
