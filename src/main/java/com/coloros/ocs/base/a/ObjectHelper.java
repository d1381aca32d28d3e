/*
 * Provides null-tolerant equality and a builder that renders an object as its simple class name
 * followed by name=value pairs in braces.
 */
package com.coloros.ocs.base.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ObjectHelper {
    public static ToStringBuilder of(Object object) {
        return new ToStringBuilder(object);
    }

    public static boolean equal(Object o1, Object o2) {
        // Reference equality covers two nulls or the same object; otherwise o1.equals decides, and
        // a null o1 gives false.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static final class ToStringBuilder {
        private Object instance;
        private List<String> fields;

        public ToStringBuilder(Object instance) {
            // toString later calls instance.getClass(), so a null instance is rejected here with
            // an NPE carrying the message "null reference".
            Objects.requireNonNull(instance, "null reference");

            this.instance = instance;
            this.fields = new ArrayList<String>();
        }

        /**
         * @param name  属性名
         * @param value 属性值
         */
        public final ToStringBuilder add(String name, Object value) {
            fields.add(Preconditions.checkNotNull(name + "=" + value));
            return this;
        }

        @Override
        public final String toString() {
            // 100 is only the starting capacity; the builder grows as needed.
            StringBuilder builder = new StringBuilder(100)
                    .append(instance.getClass().getSimpleName())
                    .append('{');

            int size = fields.size();
            for (int i = 0; i < size; ++i) {
                builder.append(fields.get(i));
                // Separators go only between entries: fields a=1 and b=2 on a Door give "Door{a=1,
                // b=2}", and no fields give "Door{}".
                if (i < size - 1) {
                    builder.append(", ");
                }
            }

            return builder.append('}').toString();
        }
    }
}
