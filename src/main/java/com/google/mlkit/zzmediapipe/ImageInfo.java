package com.google.mlkit.zzmediapipe;

/**
 * The image an inference event ran on. It has no members of its own;
 * InferenceEventBuilder only carries it.
 */
public class ImageInfo extends AbstractImageInfo {
}
