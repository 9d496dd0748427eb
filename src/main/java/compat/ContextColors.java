package compat;

import util.ColorUtils;

/** The same colour lookup as util.ColorUtils, under the name the medicine screens call. */
public abstract class ContextColors extends ColorUtils {
}
