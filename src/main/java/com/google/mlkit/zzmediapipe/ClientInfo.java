package com.google.mlkit.zzmediapipe;

/**
 * The client that logged an inference event. It has no members of its own;
 * InferenceEventBuilder only carries it.
 */
public class ClientInfo extends AbstractClientInfo {
}
