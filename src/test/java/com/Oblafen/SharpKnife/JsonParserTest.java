/*
 * Checks that getJSONFromUrl gives 0 for a URL and for null, so passing null must not throw.
 */
package com.Oblafen.SharpKnife;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonParserTest {

	@Test
	public void getJSONFromUrlReturnsZeroWithoutReadingTheString() {
		assertEquals(0, new JsonParser().getJSONFromUrl("http://localhost/data.json"));
		assertEquals(0, new JsonParser().getJSONFromUrl(null));
	}
}
