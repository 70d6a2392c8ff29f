/*
 * Declares no members; implementing it adds only a type tag.
 */
package com.lorderia.utils.snorb;

public interface IOrbUnknown
{
}
