/*
 * Immutable key for an encoded field, made of a name plus properties keyed by class. Equality and
 * hashing use both parts, so descriptors with the same name but different properties are distinct.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

    public final class FieldDescriptor {
        public final String name;
        public final Map<Class<?>, Object> properties;

        public FieldDescriptor(
                String name,
                Map<Class<?>, Object> properties) {
            this.name = name;
            this.properties = properties;
        }

        /**
         * Uses the shared empty map, so of("id") equals any other descriptor named "id" with no
         * properties.
         */
        public static FieldDescriptor of(String name) {
            return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FieldDescriptor)) {
                return false;
            }
            FieldDescriptor that = (FieldDescriptor) o;
            return this.name.equals(that.name) && this.properties.equals(that.properties);
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            // Standard 31-multiplier combination of the name and property hashes.
            result = 31 * result + properties.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Prints only the property values, not their class keys.
            return "FieldDescriptor{"
                    + "name="
                    + name
                    + ", properties="
                    + properties.values()
                    + "}";
        }
    }
