/*
 * Returns the given reference unchanged, or throws NullPointerException with the message "null
 * reference" when it is null.
 */
package com.coloros.ocs.base.a;

public final class Preconditions {
    /**
     * 非空检查，返回传入的对象
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
