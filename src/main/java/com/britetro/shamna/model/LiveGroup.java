/*
 * Name and number pair for one live group row, fixed when it is built and only read afterwards.
 */
package com.britetro.shamna.model;

/** A live group as LiveGroupAdapter shows it: its name and its number. */
public class LiveGroup {
    private final String name, number;

    public LiveGroup(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
