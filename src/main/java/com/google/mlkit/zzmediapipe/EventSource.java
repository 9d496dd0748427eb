package com.google.mlkit.zzmediapipe;

/**
 * Where an inference event comes from. It has no members of its own;
 * InferenceEventBuilder only carries it.
 */
public class EventSource extends AbstractEventSource {
}
