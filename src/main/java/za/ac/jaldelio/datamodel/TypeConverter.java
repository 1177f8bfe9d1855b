package za.ac.jaldelio.datamodel;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Converts values between the types used by the data model and its editors. Strings are parsed into numbers,
 * booleans, enumeration constants (by their XML value) and dates; numbers are converted into other number types; and
 * every value can be converted into a string (enumeration constants give their XML value).
 */
public class TypeConverter {

    /**
     * Converts a value to the given type.
     *
     * @param value the value (may be null)
     * @param type the type to convert to
     * @return the converted value (null for a null value, and for an empty string converted to a non-string type)
     * @throws ParseException if the value cannot be converted
     */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Class<T> type) throws ParseException {
        if (value == null) {
            return null;
        }
        Class<?> target = wrapper(type);
        if (target.isInstance(value)) {
            return (T) value;
        }
        try {
            if (target == String.class) {
                return (T) asString(value);
            }
            String text = (value instanceof Enum<?>) ? asString(value) : value.toString().trim();
            if (value instanceof String && text.isEmpty()) {
                return null;
            }
            Object result;
            if (target == Double.class) {
                result = Double.valueOf(text);
            } else if (target == Float.class) {
                result = Float.valueOf(text);
            } else if (target == Long.class) {
                result = (value instanceof Number) ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(text);
            } else if (target == Integer.class) {
                result = (value instanceof Number) ? Integer.valueOf(((Number) value).intValue()) : Integer.valueOf(text);
            } else if (target == Short.class) {
                result = Short.valueOf(text);
            } else if (target == Byte.class) {
                result = Byte.valueOf(text);
            } else if (target == BigDecimal.class) {
                result = new BigDecimal(text);
            } else if (target == BigInteger.class) {
                result = new BigInteger(text);
            } else if (target == Boolean.class) {
                if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
                    throw new IllegalArgumentException("No boolean: " + text);
                }
                result = Boolean.valueOf(text);
            } else if (target.isEnum()) {
                result = toEnum(text, target);
            } else if (XMLGregorianCalendar.class.isAssignableFrom(target)) {
                result = DatatypeFactory.newInstance().newXMLGregorianCalendar(text);
            } else {
                throw new IllegalArgumentException("Unsupported conversion from " + value.getClass().getName() + " to "
                        + type.getName());
            }
            return (T) result;
        } catch (ParseException pe) {
            throw pe;
        } catch (Exception exception) {
            throw new ParseException(value, exception);
        }
    }

    private static String asString(Object value) throws Exception {
        if (value instanceof Enum<?>) {
            try {
                Method valueMethod = value.getClass().getMethod("value");
                return (String) valueMethod.invoke(value);
            } catch (NoSuchMethodException e) {
                return ((Enum<?>) value).name();
            }
        }
        return value.toString();
    }

    private static Object toEnum(String text, Class<?> type) throws Exception {
        try {
            Method fromValue = type.getMethod("fromValue", String.class);
            return fromValue.invoke(null, text);
        } catch (NoSuchMethodException e) {
            for (Object constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(text)) {
                    return constant;
                }
            }
            throw new IllegalArgumentException("No enumeration constant: " + text);
        }
    }

    private static Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }
}
