/*
 * Uses reflection to check that Dimen's static int constants rise strictly in getDeclaredFields
 * order.
 */
package app.resources;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class DimenTest {

    @Test
    public void idsStrictlyIncreaseInDeclarationOrder() throws Exception {
        // Starting at Long.MIN_VALUE lets the first int pass, whatever its value.
        long previous = Long.MIN_VALUE;
        for (Field field : Dimen.class.getDeclaredFields()) {
            int id = field.getInt(null);
            assertTrue(field.getName(), id > previous);
            previous = id;
        }
    }
}
