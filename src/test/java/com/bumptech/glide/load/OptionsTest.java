/*
 * Exercises Glide's Options with three keys. Two memory options only carry values, and one disk
 * option's updater writes its key bytes and value into a MessageDigest. The tests check defaults,
 * overwriting by putAll, and that equal values give equal objects, hashes and disk cache keys
 * while different values give different keys.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.security.MessageDigest;

import org.junit.Test;

public class OptionsTest {
    private static final Option<Integer> QUALITY = Option.memory("test.quality", 90);
    private static final Option<String> FORMAT = Option.memory("test.format", "png");
    private static final Option<Integer> WIDTH = Option.disk("test.width", 0,
            (keyBytes, value, md) -> {
                md.update(keyBytes);
                // byteValue keeps only the low eight bits, so 100 and 120 write different bytes
                // while 100 and 356 would write the same one.
                md.update(value.byteValue());
            });

    @Test
    public void getGivesTheDefaultUntilSetAndNullOnceSetToNull() {
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(QUALITY));
        assertEquals(Integer.valueOf(50), options.set(QUALITY, 50).get(QUALITY));
        // Setting null stores null rather than removing the entry, so the default 90 does not come
        // back.
        assertNull(options.set(QUALITY, null).get(QUALITY));
    }

    @Test
    public void putAllOverwritesTheValuesItShares() {
        Options options = new Options().set(QUALITY, 50).set(FORMAT, "jpg");
        // Only QUALITY is in the incoming options, so FORMAT keeps its earlier "jpg".
        options.putAll(new Options().set(QUALITY, 70));
        assertEquals(Integer.valueOf(70), options.get(QUALITY));
        assertEquals("jpg", options.get(FORMAT));
    }

    @Test
    public void valuesDecideTheDiskCacheKeyAndEquality() throws Exception {
        Options small = new Options().set(WIDTH, 100);
        Options large = new Options().set(WIDTH, 120);
        assertFalse(small.equals(large));
        assertFalse(MessageDigest.isEqual(digest(small), digest(large)));

        Options same = new Options().set(WIDTH, 100);
        assertEquals(small, same);
        assertEquals(small.hashCode(), same.hashCode());
        assertArrayEquals(digest(small), digest(same));
    }

    private static byte[] digest(Options options) throws Exception {
        // Uses a fresh SHA-256 digest per call, so each result reflects only the options passed
        // in.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(md);
        return md.digest();
    }
}
