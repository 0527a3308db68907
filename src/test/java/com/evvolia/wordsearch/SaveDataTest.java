/*
 * Checks that SaveData reads back its own toBytes output, and that truncated JSON or null input
 * leaves the counts already loaded unchanged.
 */
package com.evvolia.wordsearch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {
	@Test
	public void readsBackItsOwnBytesAndKeepsCountsOnBadInput() {
		SaveData data = new SaveData();
		data.m_win = 3;
		data.m_draw = 2;
		data.m_lose = 1;
		SaveData copy = new SaveData();
		copy.setData(new String(data.toBytes()));
		copy.setData("{\"m_win\":");
		copy.setData((String) null);
		assertEquals(3, copy.m_win);
		assertEquals(2, copy.m_draw);
		assertEquals(1, copy.m_lose);
	}
}
