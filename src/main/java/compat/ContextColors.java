package compat;

/** The same colour lookup as compat.ColorUtils. */
public abstract class ContextColors extends ColorUtils {
}
