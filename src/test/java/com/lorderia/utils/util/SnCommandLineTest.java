/*
 * Checks key-value parsing, in which a value runs up to the next delimiter that starts a word.
 */
package com.lorderia.utils.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** The parameters of the actions' script commands, as the scenarios hand them on. */
class SnCommandLineTest {

	@Test
	void aParameterStartsOnlyWhereItsDelimiterStartsAWord() {
		// Hyphens inside the path do not start a key; -quiet, which has no value, maps to the
		// empty string.
		Hashtable params = SnCommandLine.parseKeyValueParams("-file /tmp/run-2/a-b.ecov -merge true -quiet");
		assertEquals("/tmp/run-2/a-b.ecov", params.get("-file"));
		assertEquals("true", params.get("-merge"));
		assertEquals("", params.get("-quiet"));
		assertEquals(3, params.size());
		assertEquals("My test", SnCommandLine.parseKeyValueParams('+', "+ecov a+b.ecov +test My test").get("+test"));
	}
}
