// Stand-in for Minecraft's NbtCompound (class_2487), written for running this project here: a typed map.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    /** A missing key, or one holding no number, reads as zero. */
    public float method_10583(String key) {
        return values.get(key) instanceof Number number ? number.floatValue() : 0.0F;
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Number number ? number.longValue() : 0L;
    }

    public Set<String> keys() {
        return values.keySet();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
