// Stand-in for Minecraft's block state Property (class_2769), written for running this project here.
package net.minecraft;

import java.util.List;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    public class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    /** The possible values; the first one is the default. */
    public List<T> values() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
