package iie.dcs.securecore.util;

/**
 * Finds the constant of a code enum (one with a public int field "value") by its value.
 */
public class CodeMapper {

    public static Object fromValue(Class<? extends Enum<?>> type, int value) {
        Object fallback = null;
        for (Enum<?> constant : type.getEnumConstants()) {
            try {
                if (type.getField("value").getInt(constant) == value) {
                    return constant;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName() + " has no value field", e);
            }
            if ("SAR_FAIL".equals(constant.name())) {
                fallback = constant;
            }
        }
        return fallback;
    }
}
