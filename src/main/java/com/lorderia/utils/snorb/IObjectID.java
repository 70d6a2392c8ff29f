/*
 * Adds no members; marks identifiers that the orb packs and unpacks.
 */
package com.lorderia.utils.snorb;

public interface IObjectID extends IOrbPackable
{
}
