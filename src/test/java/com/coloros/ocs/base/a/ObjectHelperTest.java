/*
 * Checks ObjectHelper's toString builder and its null-tolerant equality.
 */
package com.coloros.ocs.base.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectHelperTest {

    @Test
    public void toStringListsTheFields() {
        // The instance's simple class name comes first, then the added fields in call order, with
        // a null value printed as null.
        assertEquals("StringBuilder{id=7, name=null}",
                ObjectHelper.of(new StringBuilder()).add("id", 7).add("name", null).toString());
    }

    @Test
    public void nullInstanceAndEquality() {
        assertThrows(NullPointerException.class, () -> ObjectHelper.of(null));
        Object o = new Object();
        assertTrue(ObjectHelper.equal(o, o));
        // Distinct but equal strings compare true, so equal goes by equals and not only identity;
        // a null on either side gives false.
        assertTrue(ObjectHelper.equal(new String("a"), "a"));
        assertFalse(ObjectHelper.equal("a", null));
        assertFalse(ObjectHelper.equal(null, "a"));
    }
}
