package com.google.mlkit.zzmediapipe;

/**
 * An enum written into a log proto by its number.
 */
public interface ProtoEnum {
    int getValue();
}
