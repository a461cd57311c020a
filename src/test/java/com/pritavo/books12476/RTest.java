/*
 * Checks by reflection that every constant in R's nested classes is unique, that each nested
 * class's constants share one value in their upper 16 bits, and that no two classes share that
 * value.
 */
package com.pritavo.books12476;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachResourceHasItsOwnIdAndEachTypeItsOwnUpperBits() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> upper = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // A null receiver works only for static fields, so an instance field makes the
                // test fail.
                int id = field.getInt(null);
                assertTrue(field + " repeats an id", ids.add(id));
                // The unsigned shift keeps the upper 16 bits, so 0x00050002 gives 5.
                upper.add(id >>> 16);
            }
            // A nested class with no fields leaves this set empty and fails here, before the next
            // line would call next() on it.
            assertEquals(type + " mixes types", 1, upper.size());
            assertTrue(type + " shares a type", types.add(upper.iterator().next()));
        }
    }
}
